package com.zennemex.allvideo.fastvideodownloader.browser.web;

import com.zennemex.allvideo.fastvideodownloader.navigate.MainNavigateViewModel;

import app.util.zd;

public final class ContainerWebFragmentsetupObserverRefer1 implements zd<String> {
    public final ContainerWebFragment this$0;

    public ContainerWebFragmentsetupObserverRefer1(ContainerWebFragment containerWebFragment) {
        this.this$0 = containerWebFragment;
    }

    /**
     * Null values are ignored; only a non-null referrer link creates a tab and switches navigation
     * to the web state.
     */
    public void onChanged(String string) {
        if (string != null) {
            this.this$0.createTab(string);
            this.this$0.getNavigateViewModel().setNavigateState(MainNavigateViewModel.NavigateState.WEB);
            this.this$0.getNavigateViewModel().getRefererDecodeDecryptLink().removeObserver((zd)this);
        }
    }
}
