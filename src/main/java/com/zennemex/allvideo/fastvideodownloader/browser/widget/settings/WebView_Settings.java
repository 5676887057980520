/*
 * Applies a fixed set of browser settings to the WebView passed to the constructor: images,
 * JavaScript, plugins, wide viewport with overview mode, file access, DOM storage, multiple
 * windows, script-opened pop-ups and media autoplay. The constructor stores the WebView and then
 * calls setupWebView once. Nothing else shown here applies the settings again, so changes made
 * elsewhere later are kept.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.widget.settings;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class WebView_Settings {

    /**
     * Each setting is applied to a fresh getSettings() result, which is checked for null before
     * use. A null settings object stops setup with an exception, and every setting after that
     * point stays unset.
     */
    private void setupWebView() {
        WebSettings webSettings = this.webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
        webSettings.setLoadsImagesAutomatically(true);
        webSettings = this.webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
        webSettings.setJavaScriptEnabled(true);
        this.webView.setScrollBarStyle(0);
        webSettings = this.webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings = this.webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
        webSettings.setUseWideViewPort(true);
        webSettings = this.webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
        webSettings.setLoadWithOverviewMode(true);
        webSettings = this.webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
        webSettings.setAllowFileAccess(true);
        webSettings = this.webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
        webSettings.setDomStorageEnabled(true);
        this.webView.getSettings().setSupportMultipleWindows(true);
        webSettings = this.webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings = this.webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");

        try {
            // setMediaPlaybackRequiresUserGesture exists only from API level 17, so older devices
            // skip it. The catch only prints the stack trace, so a failure here does not stop the
            // settings that follow.
            if (Build.VERSION.SDK_INT >= 17) {
                webSettings.setMediaPlaybackRequiresUserGesture(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        webSettings = this.webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, "webView.settings");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.setScrollContainer(false);
        this.webView.setFocusable(true);
    }

    public WebView_Settings(WebView webView) {
        super();
        if (webView == null) {
            Intrinsics.checkNotNullParameter(webView, "webView");
            throw null;
        }

        // The field is assigned before setupWebView runs because that method reads this.webView.
        this.webView = webView;
        this.setupWebView();
    }

    private final WebView webView;
}
