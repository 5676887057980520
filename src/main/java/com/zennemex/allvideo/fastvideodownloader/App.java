package com.zennemex.allvideo.fastvideodownloader;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The Application class: the analytics instance, the shared event bundle and the application
 * context for the helpers. It points the server addresses at the server setting.
 */
public class App extends Application
{
    public static FirebaseAnalytics mFirebaseAnalytics;
    public static Bundle paramm = new Bundle();
    public static final Companion Companion = new Companion();

    private static App instance;

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Ads_kye_glob.useServer(System.getProperty("app.server", getString(R.string.server_url)));
    }

    public static final class Companion
    {
        public Context applicationContext()
        {
            return instance.getApplicationContext();
        }
    }
}
