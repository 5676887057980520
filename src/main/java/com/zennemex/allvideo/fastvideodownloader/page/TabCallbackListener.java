/*
 * Bridge from tab list rows to the fragment's navigation view model. A row click forwards its tab
 * to be opened. A delete click shows a short toast, then forwards the deletion container.
 */
package com.zennemex.allvideo.fastvideodownloader.page;

import android.widget.Toast;

import com.zennemex.allvideo.fastvideodownloader.db.entity.ContainerForDelete;
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;
import com.zennemex.allvideo.fastvideodownloader.page.adapter.WebTabCallback;

public final class TabCallbackListener implements WebTabCallback {
    public final TabPageFragment fragment;

    public TabCallbackListener(TabPageFragment tabPageFragment) {
        this.fragment = tabPageFragment;
    }

    @Override
    public void clickItem(WebTab webTab) {
        this.fragment.getNavigateViewModel().tryOpenWebTab(webTab);
    }

    @Override
    public void deleteItem(ContainerForDelete containerForDelete) {
        // The fragment must be attached here, since its context is read for the toast.
        Toast.makeText(this.fragment.getContext(), "Tab close Succesfully", 0).show();
        this.fragment.getNavigateViewModel().tryDeleteItem(containerForDelete);
    }
}
