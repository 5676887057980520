/*
 * WebView-client callbacks for one web tab that write page state back to its WebTab and save it
 * through the web view model. A finished page updates the tab's URL and title, and a screenshot is
 * stored as a string form of the bitmap. Detected URL info reaches the fragment's URL checker only
 * while this tab is current. The new-tab and page-start callbacks do nothing here.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.web;

import android.graphics.Bitmap;
import android.os.Message;

import com.zennemex.allvideo.fastvideodownloader.browser.callback.OnCallbackClient;
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;
import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfo;
import com.zennemex.allvideo.fastvideodownloader.util.Utils;

import java.util.UUID;

public final class ContainerWebFragmentsetupWebViewClient1 implements OnCallbackClient {
    public final ContainerWebFragment this$0;
    public final WebTab $webTab;

    public ContainerWebFragmentsetupWebViewClient1(ContainerWebFragment containerWebFragment, WebTab webTab) {
        this.this$0 = containerWebFragment;
        this.$webTab = webTab;
    }

    public void openInNewTab(String string) {

    }

    public void updateScreenshot(Bitmap bitmap) {
        // The converted bitmap is set on the WebTab object held since construction, and then the
        // whole tab is updated.
        this.$webTab.setStringBitmap(Utils.INSTANCE.bitMapToString(bitmap));
        ContainerWebFragment._access$getWebViewModel$p(this.this$0).updateWebTab(this.$webTab);
    }



    @Override
    public void openInNewTab(Message resultMsg, boolean isUserGesture, boolean isDialog) {

    }

    @Override
    public void onPageFinished(String title, String url) {
        // Mutates the captured WebTab in place, so later screenshot updates save the latest URL
        // and title as well.
        this.$webTab.setUrl(url);
        this.$webTab.setName(title);
        ContainerWebFragment._access$getWebViewModel$p(this.this$0).updateWebTab(this.$webTab);
    }

    public void onPageStarted(String string, Bitmap bitmap) {

    }


    public void sendUrlInfo(UrlInfo urlInfo) {

        try {
            // Detections from background tabs are dropped. Exceptions from the check or the
            // queueing are printed and swallowed.
            if (this.this$0.isCurrentTab(this.$webTab.getUId())) {
                this.this$0.urlChecker.queueUrl(UUID.randomUUID().toString(), urlInfo);
            }
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
