package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' interstitial (not served): a load never fills, so the listener
 * gets onAdFailedToLoad(ERROR_CODE_NO_FILL) on the main thread and show() does nothing.
 */
public class InterstitialAd
{
    private AdListener listener;

    public InterstitialAd(Context context)
    {
    }

    public void setAdUnitId(String adUnitId)
    {
    }

    public void setAdListener(AdListener listener)
    {
        this.listener = listener;
    }

    public void loadAd(AdRequest request)
    {
        NoFill.report(listener);
    }

    public boolean isLoaded()
    {
        return false;
    }

    public void show()
    {
    }
}
