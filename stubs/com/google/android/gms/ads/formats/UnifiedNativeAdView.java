/*
 * Keeps asset views as plain fields; setMediaView and setNativeAd do nothing here, whereas Google
 * Mobile Ads registers the media view and the ad.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' native ad view (not served): a container that keeps its asset
 * views.
 */
public class UnifiedNativeAdView extends FrameLayout
{
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View imageView;

    public UnifiedNativeAdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public View getHeadlineView()
    {
        return headlineView;
    }

    public void setHeadlineView(View view)
    {
        headlineView = view;
    }

    public View getBodyView()
    {
        return bodyView;
    }

    public void setBodyView(View view)
    {
        bodyView = view;
    }

    public View getCallToActionView()
    {
        return callToActionView;
    }

    public void setCallToActionView(View view)
    {
        callToActionView = view;
    }

    public View getIconView()
    {
        return iconView;
    }

    public void setIconView(View view)
    {
        iconView = view;
    }

    public View getImageView()
    {
        return imageView;
    }

    public void setImageView(View view)
    {
        imageView = view;
    }

    public void setMediaView(MediaView view)
    {
    }

    public void setNativeAd(UnifiedNativeAd ad)
    {
    }
}
