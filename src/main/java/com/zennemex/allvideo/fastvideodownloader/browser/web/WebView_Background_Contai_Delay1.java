package com.zennemex.allvideo.fastvideodownloader.browser.web;

import app.util.v26;

@v26(d1 = "\0\b\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\u0003\u001a\u00020\0H\n\u00a2\u0006\u0004\b\u0001\u0010\u0002", d2 = {"Lp0/g36;", "run", "()V", "<anonymous>"}, mv = {1, 1, 15})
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
