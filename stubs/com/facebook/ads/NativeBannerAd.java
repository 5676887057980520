package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Stand-in for Facebook Audience Network's native banner ad (not served); see NativeAdBase.
 */
public class NativeBannerAd extends NativeAdBase
{
    public NativeBannerAd(Context context, String placementId)
    {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews)
    {
    }
}
