package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Stand-in for Google Mobile Ads' native ad loader (not served): a load never fills, so the
 * listener gets onAdFailedToLoad(ERROR_CODE_NO_FILL) on the main thread and no native ad arrives.
 */
public class AdLoader
{
    private final AdListener listener;

    private AdLoader(AdListener listener)
    {
        this.listener = listener;
    }

    public void loadAd(AdRequest request)
    {
        NoFill.report(listener);
    }

    public static class Builder
    {
        private AdListener listener;

        public Builder(Context context, String adUnitId)
        {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener)
        {
            return this;
        }

        public Builder withAdListener(AdListener listener)
        {
            this.listener = listener;
            return this;
        }

        public AdLoader build()
        {
            return new AdLoader(listener);
        }
    }
}
