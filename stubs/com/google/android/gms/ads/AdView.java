package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' banner view (not served): an empty view whose load never fills,
 * so the listener gets onAdFailedToLoad(ERROR_CODE_NO_FILL) on the main thread.
 */
public class AdView extends FrameLayout
{
    private AdListener listener;

    public AdView(Context context)
    {
        super(context);
    }

    public void setAdUnitId(String adUnitId)
    {
    }

    public void setAdSize(AdSize adSize)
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
}
