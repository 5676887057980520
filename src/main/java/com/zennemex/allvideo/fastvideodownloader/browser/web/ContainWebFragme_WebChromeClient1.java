/*
 * Chrome-client callbacks for one web tab, passing page events back into the container fragment
 * and its view models. Progress, current-URL and URL-info callbacks first check that this tab is
 * the current one, so background tabs do not move the progress bar, change the address text or
 * feed the URL checker. New-tab requests insert a WebTab into the box view model, attach a freshly
 * built WebView holder to the web view box, and then open it.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.web;

import android.os.Message;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.browser.callback.OnCallbackChromeClient;
import com.zennemex.allvideo.fastvideodownloader.db.entity.HistoryItem;
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;
import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfo;

import java.util.UUID;

public final class ContainWebFragme_WebChromeClient1 implements OnCallbackChromeClient {
    public final ContainerWebFragment this$0;
    public final WebTab $webTab;

    public ContainWebFragme_WebChromeClient1(ContainerWebFragment containerWebFragment, WebTab webTab) {
        this.this$0 = containerWebFragment;
        this.$webTab = webTab;
    }

    public void progress(int n) {
        // The null check on the progress container covers a layout without it. getView is not
        // checked, so this must run while the fragment's view exists.
        if (this.this$0.isCurrentTab(this.$webTab.getUId()) && this.this$0.getView().findViewById(R.id.progressContainer) != null) {
            // 0 is View.VISIBLE, so the container is shown on every update. It is hidden with 8,
            // View.GONE, once progress reaches 100.
            this.this$0.getView().findViewById(R.id.progressContainer).setVisibility(0);
            ((ProgressBar) this.this$0.getView().findViewById(R.id.progress)).setProgress(n);
            if (n == 100) {
                this.this$0.getView().findViewById(R.id.progressContainer).setVisibility(8);
            }
        }
    }

    public void addHistoryItem(HistoryItem historyItem) {
        ContainerWebFragment._access$getWebViewModel$p(this.this$0).insert(historyItem);
    }

    public void currentUrl(String string) {
        try {
            if (this.this$0.isCurrentTab(this.$webTab.getUId())) {
                this.this$0.getNavigateViewModel().setAddressText(string);
                // A new URL on the current tab clears all stored URL info and URL results, so
                // detections from the previous page are dropped.
                ContainerWebFragment._access$getWebViewModel$p(this.this$0).deleteAllUrlInfo();
                ContainerWebFragment._access$getWebViewModel$p(this.this$0).deleteAllUrlResult();
            }
        }
        catch (Throwable throwable) {
            // Any failure here, including one from a view model call, is printed and swallowed. It
            // does not propagate out of the callback.
            throwable.printStackTrace();
        }
    }

    public void loadInBackground(String string) {
        // Static container shared through the fragment class. When the container or its WebView is
        // null, the URL is not loaded and nothing is reported.
        WebViewContainer_Background backgroundWebViewContainer = ContainerWebFragment.backgroundWebViewContainer;
        if (backgroundWebViewContainer != null) {
            WebView backgroundWebView = backgroundWebViewContainer.getBackgroundWebView();
            if (backgroundWebView != null) {
                backgroundWebView.loadUrl(string);
            }
        }
    }

    public void openInNewTab(String string) {
        // The fixed text Name is the tab name, and the URL fills both URL positions. The last flag
        // is false here; the popup path below passes true.
        WebTab webTab = new WebTab("Name", string, UUID.randomUUID().toString(), string, false);
        ContainerWebFragment._access$getBoxViewModel$p(this.this$0).insert(webTab);
        ContainerWebFragment containerWebFragment = this.this$0;
        containerWebFragment.addWebViewInWebViewBox(this.this$0.createWebHolder(webTab, containerWebFragment.createWebView(webTab)));
        this.this$0.openWebTab(webTab);
    }

    @Override
    public void openInNewTab(Message resultMsg, boolean isUserGesture, boolean isDialog) {
        // The random UUID goes into the tab's id position, matching the other openInNewTab, not
        // into a URL field.
        String url = UUID.randomUUID().toString();
        WebTab  webTab = new WebTab("blank","about:blank",url,"about:blank",true);
        StringBuilder sb = new StringBuilder();

        sb.append("onChanged:::::onChanged::2222222::::webTab:::::");
        sb.append(webTab);


        ContainerWebFragment._access$getBoxViewModel$p(this.this$0).insert(webTab);
        ContainerWebFragment containerWebFragment = this.this$0;
        // The popup WebView is built from the window-creation message and the user-gesture flag.
        // The extra true selects the popup form of createWebHolder.
        containerWebFragment.addWebViewInWebViewBox(this.this$0.createWebHolder(webTab, containerWebFragment.createPopupWebView(webTab,isUserGesture,resultMsg),true));
        this.this$0.openWebTab(webTab);
    }




    public void sendUrlInfo(UrlInfo urlInfo) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onChanged:::sendUrlInfo:::::");
        stringBuilder.append(urlInfo);
        try {
            if (this.this$0.isCurrentTab(this.$webTab.getUId())) {
                // Only the current tab's detections reach the URL checker, each under a new random
                // key. Exceptions are printed and swallowed.
                this.this$0.urlChecker.queueUrl(UUID.randomUUID().toString(), urlInfo);
            }
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
