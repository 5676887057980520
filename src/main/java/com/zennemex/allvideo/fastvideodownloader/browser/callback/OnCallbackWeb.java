/*
 * Base callback for opening a new tab, either by URL or from a Message with incognito and focus
 * flags.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.callback;

import android.os.Message;

public interface OnCallbackWeb {

    void openInNewTab(String url);

    void openInNewTab(Message resultMsg, boolean isIncognito, boolean focused);
}
