package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (not served): the ad event callbacks.
 */
public abstract class AdListener
{
    public void onAdFailedToLoad(int errorCode)
    {
    }

    public void onAdLoaded()
    {
    }

    public void onAdOpened()
    {
    }

    public void onAdClosed()
    {
    }
}
