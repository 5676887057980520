package com.zennemex.allvideo.fastvideodownloader.browser.web;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zennemex.allvideo.fastvideodownloader.browser.callback.OnCallbackClient;

/**
 * The WebViewClient of each tab: reports page start and finish (title and url) and a preview of
 * the finished page to its tab.
 */
public final class BrowserClient extends WebViewClient {

    // The WebView of the tab on screen, paused and resumed with the web screen.
    public static WebView webViewAttached;
    // The last page that finished loading; "" until one has.
    public static String mLastLoadedUrl = "";

    private final OnCallbackClient callback;

    public BrowserClient(OnCallbackClient callback) {
        this.callback = callback;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        callback.onPageStarted(url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mLastLoadedUrl = url;
        callback.onPageFinished(view.getTitle(), url);
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            view.draw(new Canvas(bitmap));
            callback.updateScreenshot(bitmap);
        }
    }
}
