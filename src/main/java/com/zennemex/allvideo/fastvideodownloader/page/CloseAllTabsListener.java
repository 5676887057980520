package com.zennemex.allvideo.fastvideodownloader.page;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import app.util.v26;

@v26(d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\b\u001a\u00020\u00052\u000e\u0010\u0002\u001a\n \u0001*\u0004\u0018\u00010\u00000\u00002\u0006\u0010\u0004\u001a\u00020\u0003H\n\u00a2\u0006\u0004\b\u0006\u0010\u0007", d2 = {"Landroid/content/DialogInterface;",
        "kotlin.jvm.PlatformType", "dialog", "", "witch", "Lp0/g36;", "onClick",
        "(Landroid/content/DialogInterface;I)V", "<anonymous>"}, mv = {1, 1, 15})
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
