package com.zennemex.allvideo.fastvideodownloader.browser.widget;

import android.content.Context;
import android.webkit.WebView;

import app.util.vh;
import app.util.x56;

/**
 * Wraps the given WebView as its only added child; a null context or WebView throws before
 * anything is attached.
 */
public final class Custom_RefreshLayout extends vh {

    public final WebView getWebView() {
        return this.webView;
    }

    private final WebView webView;

    public Custom_RefreshLayout(Context context, WebView webView) {
        super(context, null);
        if (context == null) {
            x56.g("context");
            throw null;
        }

        if (webView == null) {
            x56.g("webView");
            throw null;
        }

        this.webView = webView;
        this.addView(this.webView);
    }
}
