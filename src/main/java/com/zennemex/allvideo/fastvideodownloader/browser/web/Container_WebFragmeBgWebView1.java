/*
 * Script-interface callback for the background WebView. Found URL lists are handed to the UI
 * thread wrapped in a Cont_WebFrag_BackgroundWebView_observe1 runnable, while sendToChecker does
 * nothing.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.web;

import android.app.Activity;

import com.zennemex.allvideo.fastvideodownloader.db.entity.Url_Result_;

import java.util.ArrayList;

public final class Container_WebFragmeBgWebView1 implements CustomJavaScriptInterface.onCallbackScriptInterface {
    public final ContainerWebFragment this$0;

    public Container_WebFragmeBgWebView1(ContainerWebFragment containerWebFragment) {
        this.this$0 = containerWebFragment;
    }

    @Override
    public void observe(ArrayList<Url_Result_> listFoundUrl) {
        Activity activity = this.this$0.getActivity();
        // A fragment not attached to an activity drops the list, since there is no activity to
        // post to the UI thread through.
        if (activity != null) {
            activity.runOnUiThread(new Cont_WebFrag_BackgroundWebView_observe1(this, listFoundUrl));
        }
    }

    @Override
    public void sendToChecker(String string) {

    }
}
