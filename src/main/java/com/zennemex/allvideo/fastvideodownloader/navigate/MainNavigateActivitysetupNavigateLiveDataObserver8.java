/*
 * Shows or hides the floating download button as the list of detected videos changes, and wires
 * its click to open the activity's video bucket. The last non-empty list and a dailymotion flag
 * live in static fields shared by every instance. While a page URL is recorded and the cached
 * first entry is a dailymotion link, later updates, even empty ones, leave the button tied to that
 * cache instead of the new list.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import android.os.Handler;
import android.view.View;

import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.browser.web.BrowserClient;
import com.zennemex.allvideo.fastvideodownloader.navigate.widget.FloatingWidget;
import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfo;

import java.util.List;

import androidx.lifecycle.Observer;

/**
 * Activates or deactivates the floating download button depending on the detected videos.
 */
public final class MainNavigateActivitysetupNavigateLiveDataObserver8 implements Observer<List<UrlInfo>> {
    // Last non-empty list of detected videos, reused for dailymotion pages.
    public static List<UrlInfo> urlInfos;
    public static Handler handler = new Handler();
    /**
     * Only set to true here, together with urlInfos, and nothing in this class resets it; the
     * branch that reads urlInfos checks this flag first, since urlInfos is null until a non-empty
     * list arrives.
     */
    public static boolean dailymotion = false;
    public final MainNavigateActivity activity;

    public MainNavigateActivitysetupNavigateLiveDataObserver8(MainNavigateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<UrlInfo> it) {

        // An empty mLastLoadedUrl makes this branch act on the new list without caching it. For
        // example, a list whose first name is "clip.mp4" enables the button and returns, while one
        // whose first name contains "original.mp4" returns and leaves the button as it was.
        if (BrowserClient.mLastLoadedUrl.equals("")) {


            if (!it.isEmpty()) {
                if (it.get(0).getName().contains("original.mp4")) return;
                ((FloatingWidget) activity.findViewById(R.id.floatingActionButton))
                        .activate();
                ((FloatingWidget) activity.findViewById(R.id.floatingActionButton))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                // Each activation sets a fresh listener on the same view,
                                // replacing any earlier one.
                                activity.showBucketWithVideo();
                            }
                        });
                return;
            } else {
                ((FloatingWidget) activity.findViewById(R.id.floatingActionButton))
                        .deactivate();
                ((FloatingWidget) activity.findViewById(R.id.floatingActionButton))
                        .setOnClickListener(null);
            }
        } else if (dailymotion && !urlInfos.isEmpty() && urlInfos.get(0).getUrl()
                .contains("dailymotion")) {

            // Reached when a page URL is recorded and the cached first entry's URL contains
            // "dailymotion". The incoming list is ignored, and an "original.mp4" name in the cache
            // returns without touching the button.
            if (urlInfos.get(0).getName().contains("original.mp4")) return;
            if (!urlInfos.isEmpty()) {
                ((FloatingWidget) activity.findViewById(R.id.floatingActionButton))
                        .activate();
                dailymotion = true;
                ((FloatingWidget) activity.findViewById(R.id.floatingActionButton))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                activity.showBucketWithVideo();
                            }
                        });
                return;
            }


        }

        // On this common path, a non-empty list enables the button and becomes the new cache. An
        // empty list disables the button and drops its click handler, but leaves the cache as it
        // was.
        if (!it.isEmpty()) {
            ((FloatingWidget) activity.findViewById(R.id.floatingActionButton))
                    .activate();
            // Keeps a reference to the observed list, not a copy.
            urlInfos = it;
            new StringBuilder("getMap:0000:::urlInfos:::")
                    .append(urlInfos)
                    .toString();
            dailymotion = true;
            ((FloatingWidget) activity.findViewById(R.id.floatingActionButton))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            activity.showBucketWithVideo();
                        }
                    });
        } else {
            ((FloatingWidget) activity.findViewById(R.id.floatingActionButton))
                    .deactivate();
            ((FloatingWidget) activity.findViewById(R.id.floatingActionButton))
                    .setOnClickListener(null);
        }
    }
}
