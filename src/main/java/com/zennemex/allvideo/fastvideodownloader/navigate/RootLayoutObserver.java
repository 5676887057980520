package com.zennemex.allvideo.fastvideodownloader.navigate;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.zennemex.allvideo.fastvideodownloader.R;

import app.util.v26;

@v26(d1 = "\0\b\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\u0003\u001a\u00020\0H\n\u00a2\u0006\u0004\b\u0001\u0010\u0002", d2 = {"Lp0/g36;", "onGlobalLayout", "()V", "<anonymous>"}, mv = {1, 1, 15})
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
