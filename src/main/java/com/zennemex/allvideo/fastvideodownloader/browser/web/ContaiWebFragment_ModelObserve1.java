package com.zennemex.allvideo.fastvideodownloader.browser.web;

import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;

import java.util.List;

import app.util.n36;
import app.util.v26;
import app.util.x56;
import app.util.zd;

@v26(d1 = "\0\u0014\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\u0007\u001a\u00020\u00042\u001a\u0010\u0003\u001a\u0016\u0012\u0004\u0012\u00020\u0001 \u0002*\n\u0012\u0004\u0012\u00020\u0001\u0018\u00010\u00000\0H\n\u00a2\u0006\u0004\b\u0005\u0010\u0006", d2 = {"", "Lcom/example/videodownloader/db/entity/WebTab;", "kotlin.jvm.PlatformType", "it", "Lp0/g36;", "onChanged", "(Ljava/util/List;)V", "<anonymous>"}, mv = {1, 1, 15})
public final class ContaiWebFragment_ModelObserve1<T> implements zd<List<? extends WebTab>> {
    public final ContainerWebFragment this$0;
    public final zd $observerWhenDeleteAllPage;

    public ContaiWebFragment_ModelObserve1(ContainerWebFragment containerWebFragment, zd observer) {
        this.this$0 = containerWebFragment;
        this.$observerWhenDeleteAllPage = observer;
    }

    @Override
    public void onChanged(List<? extends WebTab> list) {
        x56.b(list, "it");
        if (!list.isEmpty()) {
            List list2 = list;
            WebTab webTab = (WebTab) list2.get(n36.p(list2));
            this.this$0.addWebViewInWebViewBox(this.this$0.createWebHolder(webTab, this.this$0.createWebView(webTab)));
            this.this$0.openWebTab(webTab);
            this.this$0.setupObserverRefer();
        }
        ContainerWebFragment._access$getBoxViewModel$p(this.this$0).getAllWebTab().removeObservers(this.this$0);
        ContainerWebFragment._access$getBoxViewModel$p(this.this$0).getAllWebTab().observe(this.this$0, this.$observerWhenDeleteAllPage);
    }
}
