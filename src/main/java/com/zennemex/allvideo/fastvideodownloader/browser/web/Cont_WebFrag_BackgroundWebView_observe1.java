package com.zennemex.allvideo.fastvideodownloader.browser.web;

import com.zennemex.allvideo.fastvideodownloader.db.entity.Url_Result_;

import java.util.ArrayList;

/**
 * Stores the links scraped by the background page, so they reach the checker like script
 * results.
 */
public final class Cont_WebFrag_BackgroundWebView_observe1 implements Runnable {
    public final Container_WebFragmeBgWebView1 this$0;
    public final ArrayList<Url_Result_> $listFoundUrl;

    public Cont_WebFrag_BackgroundWebView_observe1(Container_WebFragmeBgWebView1 backgroundWebView, ArrayList<Url_Result_> listFoundUrl) {
        this.this$0 = backgroundWebView;
        this.$listFoundUrl = listFoundUrl;
    }

    @Override
    public final void run() {
        ContainerWebFragment._access$getWebViewModel$p(this.this$0.this$0).insertAllUrlResult(this.$listFoundUrl);
    }
}
