package com.zennemex.allvideo.fastvideodownloader.browser.web;

import android.widget.FrameLayout;

import app.util.v26;
import app.util.x56;
import app.util.zd;

@v26(d1 = "\0\u0010\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\u0006\u001a\u00020\u00032\u000e\u0010\u0002\u001a\n \u0001*\u0004\u0018\u00010\u00000\0H\n\u00a2\u0006\u0004\b\u0004\u0010\u0005", d2 = {"", "kotlin.jvm.PlatformType", "height", "Lp0/g36;", "onChanged", "(Ljava/lang/Integer;)V", "<anonymous>"}, mv = {1, 1, 15})
public final class ContaiWebFragme_ModelObserve3<T> implements zd<Integer> {
    public final ContainerWebFragment this$0;

    public ContaiWebFragme_ModelObserve3(ContainerWebFragment containerWebFragment) {
        this.this$0 = containerWebFragment;
    }

    @Override
    public final void onChanged(Integer num) {
        ContainerWebFragment containerWebFragment = this.this$0;
        x56.b(num, "height");
        containerWebFragment.stageHeight = num.intValue();
        WebHolder webHolder = (WebHolder) ContainerWebFragment._access$getBrowserViewModel$p(this.this$0).getCurrentHolderLiveData().getValue();
        if (webHolder != null && webHolder.getWebView().getHeight() != 0) {
            if (webHolder.getWebView().getHeight() != this.this$0.stageHeight) {
                webHolder.getWebView().getHeight();
                webHolder.getWebView().setLayoutParams(new FrameLayout.LayoutParams(-1, this.this$0.stageHeight));
            }
        }
    }
}
