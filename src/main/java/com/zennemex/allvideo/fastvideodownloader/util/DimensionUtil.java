/*
 * Converts between dp and pixels using the screen density of the given context, through a
 * stateless singleton reached as INSTANCE.
 */
package com.zennemex.allvideo.fastvideodownloader.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import kotlin.jvm.internal.Intrinsics;

public final class DimensionUtil {
    private DimensionUtil() {
    }

    public static final DimensionUtil INSTANCE = new DimensionUtil();

    /**
     * Scales by densityDpi divided by the 160 dpi baseline. On a 480 dpi screen the factor is 3,
     * so 10 dp gives 30 px. A null context ends in an exception.
     */
    public final float convertDpToPixel(float dp, Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        float metrics = (float)resources.getDisplayMetrics().densityDpi;
        float f = (float)DisplayMetrics.DENSITY_DEFAULT;
        return dp * (metrics / f);
    }

    /**
     * Inverse of convertDpToPixel: at 480 dpi, 30 px gives 10 dp. Results are unrounded floats.
     */
    public final float convertPixelsToDp(float px, Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        float metrics = resources.getDisplayMetrics().densityDpi;
        float f = (float)DisplayMetrics.DENSITY_DEFAULT;
        return px / (metrics / f);
    }
}
