/*
 * Case-sensitive substring tests on page paths. They pick a Service for a path, decide which paths
 * count for resource loading or for the 9xbuddy route, spot video file extensions and rewrite
 * mobile VK links to desktop ones.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.choicelogic;

import kotlin.text.StringsKt;

public final class WebExtensionsKt {

    public static final Service whatIsTheService(String path) {
        Service service = Service.VIMEO;
        Service service1;
        if (path == null) {
            service1 = service;
        } else if (StringsKt.contains(path, "vimeo.com/", false) && !StringsKt.endsWith(path, "vimeo.com/", false)) {
            service1 = service;
        } else if (StringsKt.contains(path, "vk.com/video", false)) {
            service1 = Service.VK;
        } else if (StringsKt.contains(path, "mashable.com/video/", false)) {
            return Service.MASHABLE;
        } else if (StringsKt.contains(path, "ok.ru", false) || StringsKt.contains((CharSequence) path, "ok.ru", false)) {
            service1 = Service.OK;
        } else {

            if (StringsKt.contains(path, "rajwap.xyz", false) || StringsKt.contains((CharSequence) path, "rajwap.xyz", false)) {
                return Service.RAJWAP;
            }

            if (StringsKt.contains(path, "dordoz.com", false) || StringsKt.contains((CharSequence) path, "dordoz.com", false)) {
                return Service.DORDOZ;
            }
            service1 = service;
        }

        return service1;
    }

    /**
     * True only when the path contains none of the six listed host strings.
     */
    public static final boolean isCorrectURLForOnLoadResource(String path) {
        return !StringsKt.contains((CharSequence) path, "vk.com", false)
                && !StringsKt.contains((CharSequence) path, "vimeo.com", false)
                && !StringsKt.contains((CharSequence) path, "ok.ru", false)
                && !StringsKt.contains((CharSequence) path, "mashable.com", false)
                && !StringsKt.contains((CharSequence) path, "youtube.com", false)
                && !StringsKt.contains((CharSequence) path, "m.youtube.com", false);
    }

    public static final boolean isCorrectURLFor9xbuddy(String path) {
        return StringsKt.contains((CharSequence) path, "dailymotion.com/video/", false) || StringsKt.contains((CharSequence) path, "yandex.ru/portal/video", false) || StringsKt.contains((CharSequence) path, "flickr.com/photos", false) || StringsKt.contains((CharSequence) path, "imgur.com/gallery", false) || StringsKt.contains(path, "puhutv.com/", false) && !StringsKt.endsWith(path, "puhutv.com/", false);
    }

    /**
     * The extension may appear anywhere in the path, so "a.mp4?t=1" gives true.
     */
    public static final boolean isVideoFormat(String path) {
        return StringsKt.contains((CharSequence) path, ".mp4", false) || StringsKt.contains((CharSequence) path, ".m4v", false) || StringsKt.contains((CharSequence) path, ".mov", false) || StringsKt.contains((CharSequence) path, ".mpg", false) || StringsKt.contains((CharSequence) path, ".mpeg", false) || StringsKt.contains((CharSequence) path, ".flv", false);
    }

    public static final String correctVKLinc(String path) {
        return StringsKt.replace(path, "m.vk.com", "vk.com", false);
    }

}
