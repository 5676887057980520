/*
 * Puts a WebView inside a SwipeRefreshLayout so the page can use the pull-to-refresh gesture, and
 * exposes that WebView through getWebView. A null context or webView makes construction fail with
 * an exception.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.widget;

import android.content.Context;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import kotlin.jvm.internal.Intrinsics;

public final class Custom_RefreshLayout extends SwipeRefreshLayout {

    public final WebView getWebView() {
        return this.webView;
    }

    private final WebView webView;

    public Custom_RefreshLayout(Context context, WebView webView) {
        super(context, null);
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }

        if (webView == null) {
            Intrinsics.checkNotNullParameter(webView, "webView");
            throw null;
        }

        this.webView = webView;
        // Added as the layout's only child, which is the view the swipe gesture works on.
        this.addView(this.webView);
    }
}
