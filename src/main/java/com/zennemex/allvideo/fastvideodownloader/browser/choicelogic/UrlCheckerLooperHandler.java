/*
 * Handler on the UrlChecker thread that turns each message whose what is 0 into a handleRequest
 * call for the key in obj; any other message is ignored.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.choicelogic;

import android.os.Handler;
import android.os.Message;

public final class UrlCheckerLooperHandler extends Handler {

    public final UrlChecker securedOwnerHandler;

    public UrlCheckerLooperHandler(UrlChecker owner) {
        this.securedOwnerHandler = owner;
    }


    @Override
    public void handleMessage(Message message) {
        // 0 is the checker's "check url" message
        if (message != null && message.what == 0) {
            securedOwnerHandler.handleRequest(message.obj);
        }

    }
}
