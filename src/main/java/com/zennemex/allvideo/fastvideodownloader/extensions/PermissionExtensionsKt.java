/*
 * Runs a Runnable only once WRITE_EXTERNAL_STORAGE is granted, requesting it through
 * PermissionHelper with a dialog titled from R.string.title_info. The dialog's message is the
 * caller's string resource. A null runnable or context throws.
 */
package com.zennemex.allvideo.fastvideodownloader.extensions;

import android.content.Context;

import com.zennemex.allvideo.fastvideodownloader.R;

import kotlin.jvm.internal.Intrinsics;
import util.PermissionCallback;
import util.PermissionHelper;

public final class PermissionExtensionsKt {
    public static final void takePermission(Runnable runnable, Context context, int messageId) {
        if (runnable == null) {
            Intrinsics.checkNotNullParameter(runnable, "$this$takePermission");
            throw null;
        } else {
            if (context != null) {
                // Resets a static PermissionHelper flag before each request, since that flag is
                // shared by all callers.
                PermissionHelper.rationaleShown = false;
                PermissionHelper.Config config = new PermissionHelper.Config();
                String text = context.getString(R.string.title_info);
                config.title = text;
                text = context.getString(messageId);
                config.message = text;
                PermissionHelper.request(context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, null, config, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Only the grant callback is overridden here, so this code runs the
                        // runnable on a grant and on nothing else.
                        runnable.run();
                    }
                });
            } else {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }
        }
    }
}
