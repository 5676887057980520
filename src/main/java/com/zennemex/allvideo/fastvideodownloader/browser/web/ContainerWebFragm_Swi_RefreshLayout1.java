/*
 * Swipe-to-refresh listener that reloads the layout's WebView. It clears the refreshing indicator
 * 300 milliseconds later, whether or not the page has finished loading.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.web;

import android.os.Handler;

import com.zennemex.allvideo.fastvideodownloader.browser.widget.Custom_RefreshLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ContainerWebFragm_Swi_RefreshLayout1 implements SwipeRefreshLayout.OnRefreshListener {
    public final Custom_RefreshLayout $swipeRefreshLayout;

    public ContainerWebFragm_Swi_RefreshLayout1(Custom_RefreshLayout custom_RefreshLayout) {
        this.$swipeRefreshLayout = custom_RefreshLayout;
    }

    @Override
    public final void onRefresh() {
        this.$swipeRefreshLayout.getWebView().reload();
        // new Handler() binds to the calling thread's looper. onRefresh is delivered on the UI
        // thread, so the indicator reset runs there too.
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                ContainerWebFragm_Swi_RefreshLayout1.this.$swipeRefreshLayout.setRefreshing(false);
            }
        }, 300);
    }
}
