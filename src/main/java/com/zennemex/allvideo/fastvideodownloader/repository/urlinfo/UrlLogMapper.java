/*
 * Pass-through mapper for Transformations.map in getAllUrlInfo. apply walks the list, building a
 * "url: " line per entry, and then returns the very list it received, so observers get the
 * basket's own ArrayList rather than a copy.
 */
package com.zennemex.allvideo.fastvideodownloader.repository.urlinfo;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.arch.core.util.Function;

public final class UrlLogMapper implements Function<ArrayList<UrlInfo>, ArrayList<UrlInfo>> {
    public static final UrlLogMapper INSTANCE = new UrlLogMapper();

    // Returns the list unchanged; the line built for each entry is never used.
    @Override
    public final ArrayList<UrlInfo> apply(ArrayList<UrlInfo> input) {
        Iterator iterator = ((Iterable) input).iterator();

        while (iterator.hasNext()) {
            UrlInfo element = (UrlInfo) iterator.next();
            UrlInfo info = element;
            StringBuilder builder = new StringBuilder("url: ");
            String url = info.getUrl();
            StringBuilder line = builder.append(url);
        }

        return input;
    }
}
