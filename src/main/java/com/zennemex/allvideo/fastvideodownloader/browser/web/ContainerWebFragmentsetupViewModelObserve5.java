package com.zennemex.allvideo.fastvideodownloader.browser.web;

import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;

import app.util.v26;
import app.util.zd;

@v26(d1 = "\0\u000e\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\u0005\u001a\u00020\u00022\b\u0010\u0001\u001a\u0004\u0018\u00010\0H\n\u00a2\u0006\u0004\b\u0003\u0010\u0004", d2 = {"Lcom/example/videodownloader/db/entity/WebTab;", "it", "Lp0/g36;", "onChanged", "(Lcom/example/videodownloader/db/entity/WebTab;)V", "<anonymous>"}, mv = {1, 1, 15})
public final class ContainerWebFragmentsetupViewModelObserve5<T> implements zd<WebTab> {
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
            ContainerWebFragment._access$getWebContainerViewModel$p(this.this$0).getCreateDefaultTab().setValue(null);
            this.this$0.setupObserverRefer();
        }
    }
}
