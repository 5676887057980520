/*
 * Receiver for page lifecycle events: a Bitmap screenshot, page start with its favicon, page
 * finish with two URLs and found UrlInfo, on top of OnCallbackWeb's new-tab requests.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.callback;

import android.graphics.Bitmap;

import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfo;

public interface OnCallbackClient extends OnCallbackWeb {

    void updateScreenshot(Bitmap mBitmap);

    void onPageStarted(String url, Bitmap favicon);

    void onPageFinished(String url, String currentUrl);

    void sendUrlInfo(UrlInfo urlInfo);
}
