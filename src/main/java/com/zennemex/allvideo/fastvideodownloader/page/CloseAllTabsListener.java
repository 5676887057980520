/*
 * Dialog button handler that shows a short confirmation toast and then asks the fragment's page
 * view model to delete every stored web tab, whatever button index it receives.
 */
package com.zennemex.allvideo.fastvideodownloader.page;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public final class CloseAllTabsListener implements DialogInterface.OnClickListener {
    private final Context context;
    public final TabPageFragment fragment;

    public CloseAllTabsListener(TabPageFragment tabPageFragment, Context context) {
        this.fragment = tabPageFragment;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Toast.makeText(this.context, "Close all tabs successfully", 0).show();
        this.fragment.pageViewModel.deleteAllWebTab();
    }
}
