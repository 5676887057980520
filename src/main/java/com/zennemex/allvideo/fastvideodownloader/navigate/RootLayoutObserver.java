/*
 * Runs on every global layout pass of the view tree it is registered with, and copies the current
 * height of the rootLayout view into the activity's model as the web view height.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.zennemex.allvideo.fastvideodownloader.R;

public final class RootLayoutObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainNavigateActivity activity;

    public RootLayoutObserver(MainNavigateActivity mainNavigateActivity) {
        this.activity = mainNavigateActivity;
    }

    @Override
    public final void onGlobalLayout() {
        RelativeLayout rootLayout = activity.findViewById(R.id.rootLayout);

        MainNavigateActivity._access$getModel$p(this.activity).setWebViewHeight(rootLayout.getHeight());
    }
}
