/*
 * Forwards a tab's WebView events to its callback. Each progress change is reported, and a new URL
 * is reported once when it first appears. Title events record history with the page's last icon,
 * and window requests become new tabs.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.web;

import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zennemex.allvideo.fastvideodownloader.browser.callback.OnCallbackChromeClient;
import com.zennemex.allvideo.fastvideodownloader.browser.choicelogic.WebExtensionsKt;
import com.zennemex.allvideo.fastvideodownloader.db.entity.HistoryItem;
import com.zennemex.allvideo.fastvideodownloader.util.Utils;

/**
 * The WebChromeClient of each tab: progress, url changes, history and popup windows.
 */
public final class BrowserChromeClient extends WebChromeClient {

    private final OnCallbackChromeClient callback;
    /**
     * The last URL passed to callback.currentUrl, used to report each change only once.
     */
    private String currentUrl;
    // The page's icon as stored in history; "" until the page sends one.
    private String icon = "";

    public BrowserChromeClient(OnCallbackChromeClient callback) {
        this.callback = callback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        callback.progress(newProgress);
        String url = view.getUrl();
        // Compares against the last URL seen, so the repeated progress events of one page report
        // it only once.
        if (url != null && !url.equals(currentUrl)) {
            currentUrl = url;
            // Cleared so the previous page's icon does not go into the new page's history item.
            icon = "";
            callback.currentUrl(url);
            // URLs that match are also handed to the callback to load in the background.
            if (WebExtensionsKt.isCorrectURLFor9xbuddy(url)) {
                callback.loadInBackground(url);
            }
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap bitmap) {
        // The bitmap is kept as a string, in the form history stores.
        icon = Utils.INSTANCE.bitMapToString(bitmap);
    }

    /**
     * A page is recorded in history when its title arrives.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        String url = view.getUrl();
        if (url != null && title != null) {
            // When the title arrives before the icon, the item is stored with "".
            callback.addHistoryItem(new HistoryItem(url, title, icon));
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        callback.openInNewTab(resultMsg, isUserGesture, isDialog);
        // Returning true tells the WebView that the window is being created; the callback must
        // then deliver resultMsg.
        return true;
    }
}
