/*
 * Feeds stored URL results into the fragment's URL checker. It does this directly when the
 * observed LiveData changes, or through a static Handler that accepts lists posted as messages.
 * Both paths do the same work: for each result they queue a UrlInfo built from the result's URL
 * and name under a fresh random UUID key. handler1 stays null until the first instance is
 * constructed, and each new instance replaces it.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.web;

import android.os.Handler;
import android.os.Message;

import com.zennemex.allvideo.fastvideodownloader.browser.choicelogic.UrlChecker;
import com.zennemex.allvideo.fastvideodownloader.db.entity.Url_Result_;
import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfo;

import java.util.List;
import java.util.UUID;

import androidx.lifecycle.Observer;

public final class ContaWebFragme_View_ModelObserve2<T> implements Observer<List<Url_Result_>> {
    /**
     * Static, so other code can post to it without a reference to this observer. It points at
     * whichever instance was built last.
     */
    public static Handler handler1;
    public final ContainerWebFragment this$0;

    public ContaWebFragme_View_ModelObserve2(ContainerWebFragment containerWebFragment) {
        this.this$0 = containerWebFragment;
        // Messages with what == 1 carry a list of URL results to queue for checking
        handler1 = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == 1) {
                    message.what = 0;
                    // The sender must put a List of Url_Result_ in obj. Elements of another type
                    // fail with a ClassCastException when the loop reads them.
                    List<Url_Result_> list = (List) message.obj;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("getAllUrlResult list: ");
                    stringBuilder.append(list);
                    for (Url_Result_ result : list) {
                        UrlChecker<String> urlChecker = ContaWebFragme_View_ModelObserve2.this.this$0.urlChecker;
                        // Each result gets a new random key, so the same URL sent twice is queued
                        // under two different keys.
                        String uuid = UUID.randomUUID().toString();
                        StringBuilder stringBuilder2 = new StringBuilder();
                        stringBuilder2.append("handleMessage::::str::list:::::");
                        stringBuilder2.append(list);
                        // Only the URL and name come from the result; the other UrlInfo arguments
                        // are fixed values.
                        urlChecker.queueUrl(uuid, new UrlInfo(result.getUrl(), 0.0d, result.getName(), null));
                    }
                }
                // Returning false means the Handler also runs its own handleMessage after this
                // callback, as the Handler.Callback contract defines.
                return false;
            }
        });
    }

    @Override
    public final void onChanged(List<Url_Result_> list) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onChanged::::str::list:::::");
        stringBuilder.append(list);
        stringBuilder = new StringBuilder();
        stringBuilder.append("getAllUrlResult list: ");
        stringBuilder.append(list);
        for (Url_Result_ result : list) {
            UrlChecker<String> urlChecker = this.this$0.urlChecker;
            String uuid = UUID.randomUUID().toString();
            result.getUrl();
            result.getUrl();
            urlChecker.queueUrl(uuid, new UrlInfo(result.getUrl(), 0.0d, result.getName(), null));
        }
    }
}
