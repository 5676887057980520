package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Facebook Audience Network's ad options view (not served): an empty view.
 */
public class AdOptionsView extends FrameLayout
{
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout)
    {
        super(context);
    }
}
