/*
 * Observer for the first delivery of the web tab list. If any tabs exist, it builds a WebView and
 * holder for the last tab, adds it to the web view box, opens it and sets up the referer observer.
 * It then drops all of the fragment's observers on the tab list and registers the supplied
 * delete-all observer in their place.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.web;

import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ContaiWebFragment_ModelObserve1<T> implements Observer<List<? extends WebTab>> {
    public final ContainerWebFragment this$0;
    public final Observer $observerWhenDeleteAllPage;

    public ContaiWebFragment_ModelObserve1(ContainerWebFragment containerWebFragment, Observer observer) {
        this.this$0 = containerWebFragment;
        this.$observerWhenDeleteAllPage = observer;
    }

    @Override
    public void onChanged(List<? extends WebTab> list) {
        Intrinsics.checkNotNullExpressionValue(list, "it");
        if (!list.isEmpty()) {
            List list2 = list;
            // Only the tab at the last index is restored. For example, with three tabs only the
            // third gets a WebView here.
            WebTab webTab = (WebTab) list2.get(CollectionsKt.getLastIndex(list2));
            this.this$0.addWebViewInWebViewBox(this.this$0.createWebHolder(webTab, this.this$0.createWebView(webTab)));
            this.this$0.openWebTab(webTab);
            this.this$0.setupObserverRefer();
        }
        // Removing before re-observing stops this observer from running again on the next change.
        // Later tab-list changes go only to the delete-all observer.
        ContainerWebFragment._access$getBoxViewModel$p(this.this$0).getAllWebTab().removeObservers(this.this$0);
        ContainerWebFragment._access$getBoxViewModel$p(this.this$0).getAllWebTab().observe(this.this$0, this.$observerWhenDeleteAllPage);
    }
}
