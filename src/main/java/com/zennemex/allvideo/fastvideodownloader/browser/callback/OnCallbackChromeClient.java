/*
 * Receiver for page events: load progress as an int, the current URL, loading a URL in the
 * background, history items to record and found UrlInfo values, plus the new-tab requests
 * inherited from OnCallbackWeb.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.callback;

import com.zennemex.allvideo.fastvideodownloader.db.entity.HistoryItem;
import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfo;

public interface OnCallbackChromeClient extends OnCallbackWeb {

    void progress(int mProgress);

    void loadInBackground(String currentUrl);

    void currentUrl(String url);

    void addHistoryItem(HistoryItem historyItem);

    void sendUrlInfo(UrlInfo urlInfo);
}
