/*
 * String helpers that rely on the application context from App. lastPathSegment pulls the final
 * path segment out of a URL string with a localized fallback name, and toastLong and toastShort
 * show the string as a toast. Each throws when its receiver is null.
 */
package com.zennemex.allvideo.fastvideodownloader.extensions;

import android.net.Uri;
import android.widget.Toast;

import com.zennemex.allvideo.fastvideodownloader.App;
import com.zennemex.allvideo.fastvideodownloader.R;

import kotlin.jvm.internal.Intrinsics;

public final class StringExtensionsKt {
    public static final String lastPathSegment(String lastpathSegment) {
        if (lastpathSegment == null) {
            Intrinsics.checkNotNullParameter(lastpathSegment, "$this$lastPathSegment");
            throw null;
        } else {
            // Loaded before parsing so that both the exception path and a missing segment return
            // the same fallback.
            String defaultName = App.Companion.applicationContext().getString(R.string.default_name_find_video);
            Intrinsics.checkNotNullExpressionValue(defaultName, "App.applicationContext()\u2026.default_name_find_video)");
            String segment;

            try {
                Uri uri = Uri.parse(lastpathSegment);
                Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(this)");
                segment = uri.getLastPathSegment();
            } catch (Throwable e) {
                e.printStackTrace();
                return defaultName;
            }

            if (segment != null) {
                return segment;
            }
            return defaultName;
        }
    }

    public static final void toastLong(String toastLong) {
        if (toastLong == null) {
            Intrinsics.checkNotNullParameter(toastLong, "$this$toastLong");
            throw null;
        } else {
            // Toast.makeText needs a Looper on the calling thread, normally the main thread.
            Toast.makeText(App.Companion.applicationContext(), toastLong, Toast.LENGTH_LONG).show();
        }
    }

    public static final void toastShort(String toastShort) {
        if (toastShort == null) {
            Intrinsics.checkNotNullParameter(toastShort, "$this$toastShort");
            throw null;
        } else {
            Toast.makeText(App.Companion.applicationContext(), toastShort, Toast.LENGTH_SHORT).show();
        }
    }
}
