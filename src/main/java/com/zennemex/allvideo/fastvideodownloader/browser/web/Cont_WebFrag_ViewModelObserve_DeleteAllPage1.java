/*
 * Resets the browser when the observed tab list is empty. It clears every view from the fragment's
 * web view box and asks the container view model to create a default tab, so the user is left with
 * a fresh tab rather than none.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.web;

import android.widget.FrameLayout;

import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;

import java.util.List;

import androidx.lifecycle.Observer;

public final class Cont_WebFrag_ViewModelObserve_DeleteAllPage1<T> implements Observer<List<? extends WebTab>> {
    public final ContainerWebFragment this$0;

    public Cont_WebFrag_ViewModelObserve_DeleteAllPage1(ContainerWebFragment containerWebFragment) {
        this.this$0 = containerWebFragment;
    }

    @Override
    public void onChanged(List<? extends WebTab> list) {
        // Only an empty list acts here. Any non-empty update passes through without effect.
        if (list.isEmpty()) {
            ((FrameLayout) this.this$0.getView().findViewById(R.id.baseWebViewBox)).removeAllViews();
            ContainerWebFragment._access$getWebContainerViewModel$p(this.this$0).createDefaultTab();
        }
    }
}
