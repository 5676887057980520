package com.zennemex.allvideo.fastvideodownloader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.zennemex.allvideo.fastvideodownloader.Data.APIClient;
import com.zennemex.allvideo.fastvideodownloader.Data.APIInterface;
import com.zennemex.allvideo.fastvideodownloader.Data.MoreAppList;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import app.util.ad5;
import app.util.bd7;
import app.util.bu5;
import app.util.cu5;
import app.util.dd7;
import app.util.du5;
import app.util.eu5;
import app.util.f0;
import app.util.ju5;
import app.util.kk5;
import app.util.l57;
import app.util.mu5;
import app.util.qm0;
import app.util.su5;
import app.util.tu5;
import app.util.uu5;
import app.util.vc5;
import app.util.yd7;
import app.util.yu5;

/**
 * Splash screen. It starts the interstitial load and the remote config fetch, then moves to
 * FirstActivity after 10 s. Navigation is held while paused.
 */
public class Splash_Activity extends f0
{
    private static final String TAG = ">>>>";
    public APIInterface apiInterface;
    public LinearLayout text;
    private View splashScreenImage;
    public static InterstitialAd google_inter_wer;

    private Handler handler = new Handler();

    /**
     * Static, so it outlives this activity. It is reset in every onCreate and filled
     * asynchronously by LoadAppData.
     */
    public static List<MoreAppList.DATum> use_app_List = new ArrayList<>();
    public static String More_Url = "http://203.0.113.10/";


    private eu5 mFirebaseRemoteConfig;

    private int pStatus;
    private boolean adsEnabled = false;

    /**
     * timeiscomplet lets onResume retry navigation. onPause blocks navigation while in the
     * background. intent_done ensures FirstActivity starts only once.
     */
    public boolean timeiscomplet = false;
    public boolean onPause = false;
    public boolean intent_done = false;
    public boolean onResume = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        for (int i = 0; i < 5; i++)
        {
            final String element = ste[i].toString();

        }

        // Global flags are reset on every splash start.
        Ads_kye_glob.rate_flag = false;
        Ads_kye_glob.gg_fb_show = true;

        App.mFirebaseAnalytics.a("oncreate_splash_act", App.paramm);

        // Runs before fireremot's fetch completes, so the interstitial uses whatever
        // google_intr_spalsh holds now, not the fetched value.
        Intrestial();
        fireremot();

        if (isOnline())
        {
            App.mFirebaseAnalytics.a("network_connect_online", App.paramm);
        }
        else
        {
            App.mFirebaseAnalytics.a("network_Not_connect_offline", App.paramm);
        }


        text = findViewById(R.id.text);
        splashScreenImage = findViewById(R.id.SplashScreenImage);

        Animation myanima = AnimationUtils.loadAnimation(Splash_Activity.this, R.anim.slide_up);
        splashScreenImage.startAnimation(myanima);

        Animation myanima2 = AnimationUtils.loadAnimation(Splash_Activity.this, R.anim.side_slide);
        text.startAnimation(myanima2);

        // Cleared here so entries from an earlier splash instance are not kept, since the list is
        // static.
        use_app_List = new ArrayList<>();

        // If the activity is paused when this fires, intent_mathod does nothing and onResume
        // retries later.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                timeiscomplet = true;
                intent_mathod();

                // The list request starts only after navigation has been attempted. Results arrive
                // after this activity may have finished and land in the static list.
                if (isOnline())
                {
                    apiInterface = APIClient.More_getClient().a(APIInterface.class);
                    LoadAppData();
                }

            }
        }, 10000);
    }

    private void LoadAppData()
    {
        bd7<MoreAppList> call = apiInterface.doGetAppList("ac");
        call.Y(new dd7<MoreAppList>()
        {
            @Override
            public void onResponse(bd7<MoreAppList> call, yd7<MoreAppList> response)
            {

                l57 statu = response.a;
                // Only a status of 200 fills the list; anything else leaves it unchanged.
                if (statu.c == 200)
                {
                    String dd = "....AppList...response :: " + response;
                    MoreAppList catList = response.b;
                    String ee = "....AppList.....catList :: " + catList;

                    if (catList != null)
                    {
                        List<MoreAppList.DATum> catEntries = catList.getDATA();

                        if (!catEntries.isEmpty())
                        {
                            for (int pos = 0; pos < catEntries.size(); pos++)
                            {
                                // Packages already on the device are skipped, so the list holds
                                // only apps not installed.
                                if (!appInstalledOrNot(catEntries.get(pos).getPackageName()))
                                {
                                    use_app_List.add(catEntries.get(pos));
                                }
                            }

                            for (int pos = 0; pos < use_app_List.size(); pos++)
                            {
                                use_app_List.get(pos).getName();
                            }
                        }
                    }

                }
                else
                {
                    String message = statu.d;
                }
            }

            @Override
            public void onFailure(bd7<MoreAppList> call, Throwable t)
            {
                call.cancel();
                String ee = ".........AppList..........onFailure...call :: " + call;
                String res = "..........AppList..........onFailure........t :: " + t;
            }
        });
    }

    /**
     * Any NameNotFoundException counts as not installed. This includes packages hidden by Android
     * 11 package-visibility rules.
     */
    private boolean appInstalledOrNot(String uri)
    {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try
        {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Single-shot navigation: skipped while paused and never repeated once intent_done is set.
     */
    private void intent_mathod()
    {
        if (onPause == false && intent_done == false)
        {
            intent_done = true;
            Ads_kye_glob.gg_fb_show = false;
            {
                Intent done = new Intent(Splash_Activity.this, FirstActivity.class);
                startActivity(done);
                finish();
            }
        }

    }

    /**
     * Fetches remote config, activates it when it differs from the active config, then copies the
     * ad unit ids into Ads_kye_glob.
     */
    private void fireremot()
    {

        // Get Remote Config instance.
        kk5 firebaseApp = kk5.b();
        firebaseApp.a();
        eu5 remoteConfig = firebaseApp.d.a(mu5.class).c();
        mFirebaseRemoteConfig = remoteConfig;

        // Apply the config settings in the background.
        ju5.b settingsBuilder = new ju5.b();
        settingsBuilder.a = 0L;
        ju5 configSettings = new ju5(settingsBuilder, null);
        qm0.d(remoteConfig.b, new du5(remoteConfig, configSettings));

        // Fetch with the stored minimum interval, or with none in developer mode.
        yu5 fetchHandler = mFirebaseRemoteConfig.f;
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", yu5.i);
        long fetchInterval = !fetchHandler.g.a.getBoolean("is_developer_mode_enabled", false) ? minimumFetchInterval : 0L;

        fetchHandler.e.b()
                .h(fetchHandler.c, new uu5(fetchHandler, fetchInterval))
                .n(cu5.a)
                .b(this, new vc5<Void>()
                {
                    @Override
                    public void onComplete(ad5<Void> task)
                    {
                        if (task.m())
                        {
                            App.mFirebaseAnalytics.a("firebas_task_isSuccessful", App.paramm);

                            // Activate the fetched config when it differs from the active one.
                            eu5 config = mFirebaseRemoteConfig;
                            tu5 fetchedConfig = config.c.c();
                            if (fetchedConfig != null)
                            {
                                tu5 activeConfig = config.d.c();
                                if (activeConfig == null || !fetchedConfig.c.equals(activeConfig.c))
                                {
                                    su5 activeCache = config.d;
                                    synchronized (activeCache)
                                    {
                                        activeCache.c = qm0.w(fetchedConfig);
                                    }
                                    activeCache.e(fetchedConfig, false).e(config.b, new bu5(config));
                                }
                            }

                            // Ad unit ids reach Ads_kye_glob only after a successful fetch. On
                            // failure they keep their previous values.
                            Ads_kye_glob.google_banner = mFirebaseRemoteConfig.a("google_banner");

                            Ads_kye_glob.google_native = mFirebaseRemoteConfig.a("google_native");

                            Ads_kye_glob.google_native_banner = mFirebaseRemoteConfig.a("google_native_banner");

                            Ads_kye_glob.google_intr = mFirebaseRemoteConfig.a("google_intr");

                            Ads_kye_glob.google_intr_spalsh = mFirebaseRemoteConfig.a("google_intr_spalsh");

                            Ads_kye_glob.AppOpen_Ad = mFirebaseRemoteConfig.a("AppOpen_Ad");

                            Ads_kye_glob.random = mFirebaseRemoteConfig.a("random");

                            String google_banner = Ads_kye_glob.google_banner;
                            String google_native = Ads_kye_glob.google_native;
                            String google_native_banner = Ads_kye_glob.google_native_banner;
                            String google_intr = Ads_kye_glob.google_intr;
                            String google_intr_spalsh = Ads_kye_glob.google_intr_spalsh;
                            String AppOpen_Ad = Ads_kye_glob.AppOpen_Ad;
                            String random_no = Ads_kye_glob.random;
                        }
                        else
                        {

                            App.mFirebaseAnalytics.a("firebas_task_isFailed", App.paramm);
                        }
                    }
                });
    }


    /**
     * Stored statically, so the interstitial stays reachable after this activity finishes.
     * gg_fb_show is true only while it is open.
     */
    public void Intrestial()
    {
        google_inter_wer = new InterstitialAd(this);
        google_inter_wer.setAdUnitId(Ads_kye_glob.google_intr_spalsh);
        google_inter_wer.loadAd(new AdRequest.Builder().build());

        google_inter_wer.setAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                // The error code becomes part of the event name. For example, code 3 logs
                // "splash_inter_Failed_errorCode3", so each code is a separate event.
                App.mFirebaseAnalytics.a("splash_inter_Failed_errorCode" + errorCode, App.paramm);
            }

            @Override
            public void onAdLoaded()
            {
                App.mFirebaseAnalytics.a("splash_inter_loaded", App.paramm);
            }

            @Override
            public void onAdOpened()
            {
                Ads_kye_glob.gg_fb_show = true;
            }

            @Override
            public void onAdClosed()
            {
                Ads_kye_glob.gg_fb_show = false;
            }
        });
    }

    /**
     * No active network counts as offline.
     */
    public boolean isOnline()
    {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnected());
    }


    /**
     * Back is disabled so the splash cannot be left before navigation.
     */
    @Override
    public void onBackPressed()
    {

    }

    @Override
    public void onPause()
    {
        super.onPause();
        onPause = true;
        onResume = false;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        onPause = false;
        onResume = true;

        // When the 10 s timer already fired while paused, navigation retries 2000 ms after resume.
        // intent_done prevents a second start.
        if (timeiscomplet)
        {
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    intent_mathod();
                }
            }, 2000);
        }

    }
}
