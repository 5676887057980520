package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for Firebase Analytics (not served): takes the events and does nothing else.
 * a(String, Bundle) is the name that part of the code uses for logEvent.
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

    public void a(String name, Bundle params)
    {
        logEvent(name, params);
    }
}
