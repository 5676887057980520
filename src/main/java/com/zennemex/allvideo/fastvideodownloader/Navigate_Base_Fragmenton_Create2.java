/*
 * Observes navigation-state changes for one Navigate_Base_Fragment and calls its actionUp on each
 * change, ignoring the state value.
 */
package com.zennemex.allvideo.fastvideodownloader;

import com.zennemex.allvideo.fastvideodownloader.navigate.MainNavigateViewModel;

import androidx.lifecycle.Observer;

public final class Navigate_Base_Fragmenton_Create2<T> implements Observer<MainNavigateViewModel.NavigateState> {
    /**
     * The fragment whose nested view is released. It is set once in the constructor.
     */
    public final Navigate_Base_Fragment this$0;

    public Navigate_Base_Fragmenton_Create2(Navigate_Base_Fragment Navigate_Base_Fragment) {
        this.this$0 = Navigate_Base_Fragment;
    }

    @Override
    public final void onChanged(MainNavigateViewModel.NavigateState navigateState) {
        this.this$0.actionUp();
    }
}
