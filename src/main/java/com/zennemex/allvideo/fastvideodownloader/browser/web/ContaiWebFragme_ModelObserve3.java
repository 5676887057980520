/*
 * Applies a new stage height, delivered as an Integer LiveData value, to the fragment and to the
 * current tab's WebView. The height is stored on the fragment first. The current holder's WebView
 * is then resized to full width at that height, but only when it already has a non-zero height
 * that differs.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.web;

import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ContaiWebFragme_ModelObserve3<T> implements Observer<Integer> {
    public final ContainerWebFragment this$0;

    public ContaiWebFragme_ModelObserve3(ContainerWebFragment containerWebFragment) {
        this.this$0 = containerWebFragment;
    }

    @Override
    public final void onChanged(Integer num) {
        ContainerWebFragment containerWebFragment = this.this$0;
        Intrinsics.checkNotNullExpressionValue(num, "height");
        containerWebFragment.stageHeight = num.intValue();
        WebHolder webHolder = (WebHolder) ContainerWebFragment._access$getBrowserViewModel$p(this.this$0).getCurrentHolderLiveData().getValue();
        // With no current holder, or a WebView still reporting height 0, the resize is skipped.
        // stageHeight is stored either way.
        if (webHolder != null && webHolder.getWebView().getHeight() != 0) {
            if (webHolder.getWebView().getHeight() != this.this$0.stageHeight) {
                webHolder.getWebView().getHeight();
                // -1 is MATCH_PARENT for the width. For example, with stageHeight 1200 and a
                // WebView 1000 tall, the WebView becomes full width and 1200 tall.
                webHolder.getWebView().setLayoutParams(new FrameLayout.LayoutParams(-1, this.this$0.stageHeight));
            }
        }
    }
}
