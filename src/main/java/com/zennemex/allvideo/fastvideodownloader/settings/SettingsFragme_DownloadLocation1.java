/*
 * Click handler for the download-location row. It does nothing while the fragment is detached and
 * has no context. Otherwise it hands takePermission the need-permission-for-path message and a
 * runnable that calls back into the fragment's handlerAllowPermission.
 */
package com.zennemex.allvideo.fastvideodownloader.settings;

import android.content.Context;
import android.view.View;

import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.extensions.PermissionExtensionsKt;

public final class SettingsFragme_DownloadLocation1 implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsFragme_DownloadLocation1(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.fragment.getContext();
        if (context != null) {
            // The runnable keeps this listener, and through it the fragment, so
            // handlerAllowPermission runs on the same fragment that was clicked.
            PermissionExtensionsKt.takePermission(new SettingsFragme_up_DownloadLocation_tlambda1(this), context, R.string.message_dialog_need_permission_for_select_path);
        }
    }
}
