/*
 * Runnable posted by checkDelay. It keeps the id it was created with and, when run, lets the
 * container act only if that id is still current.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.web;

public final class WebView_Background_Contai_Delay1 implements Runnable {
    public final String currentId;
    public final WebViewContainer_Background webViewContainer;

    public WebView_Background_Contai_Delay1(WebViewContainer_Background webViewContainer, String str) {
        this.webViewContainer = webViewContainer;
        this.currentId = str;
    }

    @Override
    public final void run() {
        this.webViewContainer.check(this.currentId);
    }
}
