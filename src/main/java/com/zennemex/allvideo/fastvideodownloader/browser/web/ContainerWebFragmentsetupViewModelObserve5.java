/*
 * Handles a default tab handed over by the container view model. It inserts the tab into the box
 * view model, builds and attaches its WebView holder and opens it. It then clears the request and
 * installs the referer observer.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.web;

import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;

import androidx.lifecycle.Observer;

public final class ContainerWebFragmentsetupViewModelObserve5<T> implements Observer<WebTab> {
    public final ContainerWebFragment this$0;

    public ContainerWebFragmentsetupViewModelObserve5(ContainerWebFragment containerWebFragment) {
        this.this$0 = containerWebFragment;
    }

    public final void onChanged(WebTab webTab) {
        if (webTab != null) {
            ContainerWebFragment._access$getBoxViewModel$p(this.this$0).insert(webTab);
            ContainerWebFragment containerWebFragment = this.this$0;
            containerWebFragment.addWebViewInWebViewBox(this.this$0.createWebHolder(webTab, containerWebFragment.createWebView(webTab)));
            this.this$0.openWebTab(webTab);
            // Resetting createDefaultTab to null consumes the value. The null is ignored above, so
            // one tab is created per request.
            ContainerWebFragment._access$getWebContainerViewModel$p(this.this$0).getCreateDefaultTab().setValue(null);
            this.this$0.setupObserverRefer();
        }
    }
}
