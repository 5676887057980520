/*
 * Receives URL checker results for the container fragment and stores each non-null UrlInfo through
 * the box view model. A null result stores nothing.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.web;

import com.zennemex.allvideo.fastvideodownloader.browser.choicelogic.UrlChecker;
import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfo;

public final class ContainerWeb_CheckerListener1 implements UrlChecker.UrlCheckerListener<String> {
    public final ContainerWebFragment this$0;

    public ContainerWeb_CheckerListener1(ContainerWebFragment containerWebFragment) {
        this.this$0 = containerWebFragment;
    }

    @Override
    public void onUrlCheck(String string, UrlInfo urlInfo) {
        if (urlInfo != null) {
            ContainerWebFragment._access$getBoxViewModel$p(this.this$0).insert(urlInfo);
        }
    }
}
