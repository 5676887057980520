package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's native ads (not served): a load never fills (onError
 * with NO_FILL), so there are no assets.
 */
public abstract class NativeAdBase implements Ad
{
    private NativeAdListener listener;

    protected NativeAdBase(Context context, String placementId)
    {
    }

    public void setAdListener(NativeAdListener listener)
    {
        this.listener = listener;
    }

    public void loadAd()
    {
        NoFill.report(this, listener);
    }

    public void unregisterView()
    {
    }

    public String getAdvertiserName()
    {
        return null;
    }

    public String getAdSocialContext()
    {
        return null;
    }

    public String getAdCallToAction()
    {
        return null;
    }

    public boolean hasCallToAction()
    {
        return false;
    }

    public String getAdBodyText()
    {
        return null;
    }

    public String getSponsoredTranslation()
    {
        return null;
    }
}
