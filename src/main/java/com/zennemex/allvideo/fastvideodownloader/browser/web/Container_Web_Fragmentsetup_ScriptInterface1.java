/*
 * Adapts the page-script bridge's callbacks to one browser tab's fragment. Parsed result lists are
 * passed to a runnable on the UI thread. Single URLs that pass the video-format test are queued on
 * the fragment's URL checker, but only while this object's tab is the current one.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.web;

import android.app.Activity;

import com.zennemex.allvideo.fastvideodownloader.browser.choicelogic.WebExtensionsKt;
import com.zennemex.allvideo.fastvideodownloader.db.entity.Url_Result_;
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;
import com.zennemex.allvideo.fastvideodownloader.extensions.StringExtensionsKt;
import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfo;

import java.util.ArrayList;
import java.util.UUID;

public final class Container_Web_Fragmentsetup_ScriptInterface1 implements CustomJavaScriptInterface.onCallbackScriptInterface {
    public final ContainerWebFragment fragment;
    public final WebTab webTab;

    public Container_Web_Fragmentsetup_ScriptInterface1(ContainerWebFragment containerWebFragment, WebTab webTab) {
        this.fragment = containerWebFragment;
        this.webTab = webTab;
    }

    @Override
    public void observe(final ArrayList<Url_Result_> list) {
        // getActivity returns null once the fragment is detached, and results are then dropped
        // instead of posted.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            // Bridge callbacks can arrive on a WebView background thread, so the list is handed to
            // a runnable on the UI thread.
            activity.runOnUiThread(new ContaWebFrag_ScriptInterface1observe1(this, list));
        }
    }

    @Override
    public void sendToChecker(String url) {
        if (WebExtensionsKt.isVideoFormat(url)) {
            // The size starts at 0.0, the title is the URL's last path segment, and the fourth
            // argument is left null.
            UrlInfo urlInfo = new UrlInfo(url, 0.0d, StringExtensionsKt.lastPathSegment(url), null);
            if (this.fragment.isCurrentTab(this.webTab.getUId())) {
                // Each call gets its own random key, so two sends of the same URL never share a
                // queue key.
                this.fragment.urlChecker.queueUrl(UUID.randomUUID().toString(), urlInfo);
            }
        }
    }
}
