/*
 * Observer for the navigate view model's decoded referer link that acts once. On the first
 * non-null value it creates a tab for that link, switches navigation to the web state and
 * unregisters itself. Null values are ignored, and the observer stays registered.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.web;

import com.zennemex.allvideo.fastvideodownloader.navigate.MainNavigateViewModel;

import androidx.lifecycle.Observer;

public final class ContainerWebFragmentsetupObserverRefer1 implements Observer<String> {
    public final ContainerWebFragment this$0;

    public ContainerWebFragmentsetupObserverRefer1(ContainerWebFragment containerWebFragment) {
        this.this$0 = containerWebFragment;
    }

    public void onChanged(String string) {
        if (string != null) {
            this.this$0.createTab(string);
            this.this$0.getNavigateViewModel().setNavigateState(MainNavigateViewModel.NavigateState.WEB);
            // Removal happens inside onChanged, so only the first non-null link creates a tab.
            this.this$0.getNavigateViewModel().getRefererDecodeDecryptLink().removeObserver((Observer)this);
        }
    }
}
