package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for Firebase Analytics (not served): takes the events and does nothing else.
 */
public class FirebaseAnalytics
{
    public static FirebaseAnalytics getInstance(Context context)
    {
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params)
    {
    }
}
