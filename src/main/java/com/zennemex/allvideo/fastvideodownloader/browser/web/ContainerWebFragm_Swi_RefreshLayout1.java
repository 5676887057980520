package com.zennemex.allvideo.fastvideodownloader.browser.web;

import android.os.Handler;

import com.zennemex.allvideo.fastvideodownloader.browser.widget.Custom_RefreshLayout;

import app.util.v26;
import app.util.vh;

@v26(d1 = "\0\b\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\u0003\u001a\u00020\0H\n\u00a2\u0006\u0004\b\u0001\u0010\u0002", d2 = {"Lp0/g36;", "onRefresh", "()V", "<anonymous>"}, mv = {1, 1, 15})
public final class ContainerWebFragm_Swi_RefreshLayout1 implements vh.j {
    public final Custom_RefreshLayout $swipeRefreshLayout;

    public ContainerWebFragm_Swi_RefreshLayout1(Custom_RefreshLayout custom_RefreshLayout) {
        this.$swipeRefreshLayout = custom_RefreshLayout;
    }

    @Override
    public final void onRefresh() {
        this.$swipeRefreshLayout.getWebView().reload();
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                ContainerWebFragm_Swi_RefreshLayout1.this.$swipeRefreshLayout.setRefreshing(false);
            }
        }, 300);
    }
}
