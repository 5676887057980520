/*
 * Extension-style helper that applies a ColorStateList as an ImageView's image tint through
 * ImageViewCompat, which also handles platform versions lacking the native tint setter. Both
 * arguments are required: a null view or tint list throws before anything is changed.
 */
package com.zennemex.allvideo.fastvideodownloader.extensions;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ImageButtonExtensionsKt {
    public static final void paintOver(ImageView view, ColorStateList tintList) {
        if (view != null) {
            if (tintList != null) {
                ImageViewCompat.setImageTintList(view, tintList);
            } else {
                Intrinsics.checkNotNullParameter(tintList, "tintList");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(view, "$this$paintOver");
            throw null;
        }
    }
}
