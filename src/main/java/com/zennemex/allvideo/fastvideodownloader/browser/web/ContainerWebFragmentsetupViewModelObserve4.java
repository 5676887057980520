/*
 * Opens a tab for each non-null link requested through the navigate view model, switches to the
 * web state, then resets the request.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.web;

import com.zennemex.allvideo.fastvideodownloader.navigate.MainNavigateViewModel;

import androidx.lifecycle.Observer;

public final class ContainerWebFragmentsetupViewModelObserve4<T> implements Observer<String> {
    public final ContainerWebFragment this$0;

    public ContainerWebFragmentsetupViewModelObserve4(ContainerWebFragment containerWebFragment) {
        this.this$0 = containerWebFragment;
    }

    public final void onChanged(String string) {
        if (string != null) {
            this.this$0.createTab(string);
            this.this$0.getNavigateViewModel().setNavigateState(MainNavigateViewModel.NavigateState.WEB);
            // Setting the request back to null consumes it, so a redelivery of the same value does
            // not open a second tab. LiveData redelivers the last value, for example when it is
            // observed again. The null then arrives here and is ignored.
            this.this$0.getNavigateViewModel().loadInNewTab(null);
        }
    }
}
