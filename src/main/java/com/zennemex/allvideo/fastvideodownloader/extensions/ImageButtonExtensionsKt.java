package com.zennemex.allvideo.fastvideodownloader.extensions;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import util.ImageTinting;
import util.NullChecks;

public final class ImageButtonExtensionsKt {
    /**
     * Both arguments are required. A null view or tint list throws before any tint is applied.
     */
    public static final void paintOver(ImageView view, ColorStateList tintList) {
        if (view != null) {
            if (tintList != null) {
                ImageTinting.setImageTintList(view, tintList);
            } else {
                NullChecks.throwParameterIsNull("tintList");
                throw null;
            }
        } else {
            NullChecks.throwParameterIsNull("$this$paintOver");
            throw null;
        }
    }
}
