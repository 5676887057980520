/*
 * Runnable that observes the web view model's stored URL results and seeds them with a list of
 * found URLs when the store is empty. The observer uses the fragment as its lifecycle owner. After
 * its first delivery it removes every observer that fragment has on that LiveData, so the seeding
 * check runs at most once per run of this runnable.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.web;

import com.zennemex.allvideo.fastvideodownloader.db.entity.Url_Result_;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

public final class ContaWebFrag_ScriptInterface1observe1 implements Runnable {
    public final Container_Web_Fragmentsetup_ScriptInterface1 this$0;
    public final ArrayList $listFoundUrl;

    public ContaWebFrag_ScriptInterface1observe1(Container_Web_Fragmentsetup_ScriptInterface1 scriptInterface, ArrayList arrayList) {
        this.this$0 = scriptInterface;
        this.$listFoundUrl = arrayList;
    }

    @Override
    public final void run() {
        ContainerWebFragment._access$getWebViewModel$p(this.this$0.fragment).getAllUrlResult().observe(this.this$0.fragment, new Observer<List<? extends Url_Result_>>() {
            @Override
            public void onChanged(List<? extends Url_Result_> list) {
                // Inserts only when nothing is stored yet, so existing results are not added to a
                // second time by the found list.
                if (list.isEmpty()) {
                    ContainerWebFragment._access$getWebViewModel$p(ContaWebFrag_ScriptInterface1observe1.this.this$0.fragment).insertAllUrlResult(ContaWebFrag_ScriptInterface1observe1.this.$listFoundUrl);
                }
                // This removes every observer tied to the fragment on this LiveData, not just this
                // one. That stops later database changes from re-running the insert check.
                ContainerWebFragment._access$getWebViewModel$p(ContaWebFrag_ScriptInterface1observe1.this.this$0.fragment).getAllUrlResult().removeObservers(ContaWebFrag_ScriptInterface1observe1.this.this$0.fragment);
            }
        });
    }
}
