package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for Google Mobile Ads' native ad base (not served): the image asset type.
 */
public abstract class NativeAd
{
    public abstract static class Image
    {
        public abstract Drawable getDrawable();
    }
}
