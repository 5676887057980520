package com.zennemex.allvideo.fastvideodownloader.browser.web;

import com.zennemex.allvideo.fastvideodownloader.navigate.MainNavigateViewModel;

import app.util.v26;
import app.util.zd;

@v26(d1 = "\0\u0010\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\u0006\u001a\u00020\u00032\u000e\u0010\u0002\u001a\n \u0001*\u0004\u0018\u00010\u00000\0H\n\u00a2\u0006\u0004\b\u0004\u0010\u0005", d2 = {"", "kotlin.jvm.PlatformType", "it", "Lp0/g36;", "onChanged", "(Ljava/lang/String;)V", "<anonymous>"}, mv = {1, 1, 15})
public final class ContainerWebFragmentsetupViewModelObserve4<T> implements zd<String> {
    public final ContainerWebFragment this$0;

    public ContainerWebFragmentsetupViewModelObserve4(ContainerWebFragment containerWebFragment) {
        this.this$0 = containerWebFragment;
    }

    public final void onChanged(String string) {
        if (string != null) {
            this.this$0.createTab(string);
            this.this$0.getNavigateViewModel().setNavigateState(MainNavigateViewModel.NavigateState.WEB);
            this.this$0.getNavigateViewModel().loadInNewTab(null);
        }
    }
}
