package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Facebook Audience Network's AdIconView (not served): an empty view.
 */
public class AdIconView extends FrameLayout
{
    public AdIconView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
