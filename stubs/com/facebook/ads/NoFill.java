package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the Facebook Audience Network stand-in (not served): reports the no-fill error of a load
 * on the main thread, as every load here ends.
 */
final class NoFill
{
    private NoFill()
    {
    }

    static void report(final Ad ad, final AdListener listener)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                if (listener != null)
                {
                    listener.onError(ad, AdError.NO_FILL);
                }
            }
        });
    }
}
