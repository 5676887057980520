/*
 * Runs a hidden WebView that injects a script once its page stops loading resources. Every
 * resource load restarts a one-second timer by storing a fresh task id. When a timer fires, the
 * script runs only if that timer's id is still the latest, so it runs about a second after the
 * last load. The script pairs links and titles found by class name and reports a title-to-href map
 * to getMap.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.web;

import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zennemex.allvideo.fastvideodownloader.browser.widget.settings.WebView_Settings;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewContainer_Background {

    private final WebView backgroundWebView;
    /**
     * Holds the id of the newest timer. Older timers compare unequal and do nothing.
     */
    private String taskId = "";

    public static final String TAG = "BackgroundWebViewTag";
    public static final Companion Companion = new Companion(null);

    public WebViewContainer_Background(WebView backgroundWebView) {
        if (backgroundWebView != null) {
            this.backgroundWebView = backgroundWebView;
            // Only constructed; the instance is not stored.
            new WebView_Settings(this.backgroundWebView);
            this.backgroundWebView.setWebViewClient(new WebViewClient() {

                @Override
                public void onLoadResource(WebView webView, String str) {
                    checkDelay();
                }
            });
            return;
        }
        Intrinsics.checkNotNullParameter(backgroundWebView, "backgroundWebView");
        throw null;
    }

    public final WebView getBackgroundWebView() {
        return this.backgroundWebView;
    }

    public final void check(String id) {
        if (id == null) {
            Intrinsics.checkNotNullParameter(id, "id");
            throw null;
        }
        if (Intrinsics.areEqual(id, this.taskId)) {
            // titles[i] uses the links index, so the page needs at least as many title elements as
            // links for the script to finish.
            this.backgroundWebView.loadUrl("javascript:var FunctionOne = function () {var links = document.getElementsByClassName('bg-blue leading-normal');var titles = document.getElementsByClassName('w-1/2 truncate');var videoSources = {};for(var i=0;i<links.length; i++){var videoSrc = links[i].href;videoSources[titles[i].innerHTML]=links[i].href;}var forAndroid = JSON.stringify(videoSources);JavaMethod.getMap(forAndroid);};FunctionOne();");
        }
    }

    public final void checkDelay() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
        this.taskId = uuid;
        // Handler() binds to the calling thread's looper. WebViewClient callbacks run on the UI
        // thread, so the delayed check runs there as well.
        new Handler().postDelayed(new WebView_Background_Contai_Delay1(this, uuid), 1000L);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(WebViewContainer_Background background) {
            this();
        }
    }
}
