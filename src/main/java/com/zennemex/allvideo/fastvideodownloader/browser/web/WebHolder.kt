/*
 * Bundles a stored tab with the WebView and refresh layout that display it, plus a mutable popup
 * flag; loadUrl pushes the tab's saved url into that WebView.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.web

import android.webkit.WebView

import com.zennemex.allvideo.fastvideodownloader.browser.widget.Custom_RefreshLayout
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab

data class WebHolder(
        val webTab: WebTab,
        val webView: WebView,
        var isPopup: Boolean = false,
        val swipeLayout: Custom_RefreshLayout
){
    fun loadUrl()
    {
        webView.loadUrl(webTab.url)
    }
}
