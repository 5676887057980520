/*
 * Runs the animated launch screen, then opens FirstActivity once. onCreate sets global ad flags,
 * logs analytics events, starts loading the splash interstitial and fetches remote config into the
 * Ads_kye_glob ad unit fields. A 10-second timer marks the time as complete and calls
 * openFirstActivity; if the device is online it then requests a list of other apps and keeps in
 * the static use_app_List only those not installed. The onPause, intent_done and timeIsComplete
 * flags work together: navigation is skipped while paused and retried 2 seconds after onResume.
 */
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Splash_Activity extends AppCompatActivity
{
    private static final String TAG = ">>>>";
    public APIInterface apiInterface;
    public LinearLayout text;
    private View splashScreenImage;
    /**
     * Static, so it stays reachable after this activity finishes. Each loadInterstitial call
     * replaces it with a new instance.
     */
    public static InterstitialAd google_interstitial;

    private Handler handler = new Handler();

    /**
     * Filled by LoadAppData. onCreate replaces it with a new empty list, so entries from an
     * earlier launch are dropped.
     */
    public static List<MoreAppList.DATum> use_app_List = new ArrayList<>();
    public static String More_Url = "http://203.0.113.10/";


    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private int pStatus;
    private boolean adsEnabled = false;

    /**
     * timeIsComplete lets onResume retry navigation. onPause blocks navigation while in the
     * background. intent_done ensures FirstActivity starts only once.
     */
    public boolean timeIsComplete = false;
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

        // gg_fb_show stays true while the splash runs. It becomes false when FirstActivity is
        // opened or the interstitial closes, and true while the interstitial is open.
        Ads_kye_glob.rate_flag = false;
        Ads_kye_glob.gg_fb_show = true;

        App.mFirebaseAnalytics.logEvent("oncreate_splash_act", App.paramm);

        // Runs before the remote config fetch completes, so the interstitial uses whatever
        // google_intr_spalsh holds now, not the fetched value.
        loadInterstitial();
        fetchRemoteConfig();

        if (isOnline())
        {
            App.mFirebaseAnalytics.logEvent("network_connect_online", App.paramm);
        }
        else
        {
            App.mFirebaseAnalytics.logEvent("network_Not_connect_offline", App.paramm);
        }


        text = findViewById(R.id.text);
        splashScreenImage = findViewById(R.id.SplashScreenImage);

        Animation myanima = AnimationUtils.loadAnimation(Splash_Activity.this, R.anim.slide_up);
        splashScreenImage.startAnimation(myanima);

        Animation myanima2 = AnimationUtils.loadAnimation(Splash_Activity.this, R.anim.side_slide);
        text.startAnimation(myanima2);

        use_app_List = new ArrayList<>();

        // If the activity is paused when this fires, openFirstActivity does nothing and onResume
        // retries later. onDestroy drops it, so a recreated splash does not run it twice.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                timeIsComplete = true;
                openFirstActivity();

                // The app list is requested after openFirstActivity has run, so its response lands
                // in the static list while the splash may already be finishing.
                if (isOnline())
                {
                    apiInterface = APIClient.More_getClient().create(APIInterface.class);
                    LoadAppData();
                }

            }
        }, 10000);
    }

    private void LoadAppData()
    {
        Call<MoreAppList> call = apiInterface.doGetAppList("ac");
        call.enqueue(new Callback<MoreAppList>()
        {
            @Override
            public void onResponse(Call<MoreAppList> call, Response<MoreAppList> response)
            {

                okhttp3.Response statu = response.raw();
                // Only HTTP 200 is processed. Any other code, or a null body, leaves use_app_List
                // unchanged.
                if (statu.code() == 200)
                {
                    String dd = "....AppList...response :: " + response;
                    MoreAppList catList = response.body();
                    String ee = "....AppList.....catList :: " + catList;

                    if (catList != null)
                    {
                        List<MoreAppList.DATum> catEntries = catList.getDATA();

                        if (!catEntries.isEmpty())
                        {
                            for (int pos = 0; pos < catEntries.size(); pos++)
                            {
                                // Keeps only apps missing from the device. For example, three
                                // entries with one package installed add two to the list.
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
                    String message = statu.message();
                }
            }

            @Override
            public void onFailure(Call<MoreAppList> call, Throwable t)
            {
                call.cancel();
                String ee = ".........AppList..........onFailure...call :: " + call;
                String res = "..........AppList..........onFailure........t :: " + t;
            }
        });
    }

    /**
     * Returns true when the package manager finds the package. NameNotFoundException is taken to
     * mean the app is not installed.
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

    private void openFirstActivity()
    {
        // Both flags must be false. A paused splash waits for onResume, and intent_done stops the
        // timer and the onResume retry from both starting FirstActivity.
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
     * A minimum fetch interval of 0 means every launch goes to the server instead of using a
     * cached fetch. The success branch reads seven keys into Ads_kye_glob fields. On failure those
     * fields keep their current values.
     */
    private void fetchRemoteConfig()
    {

        // Get Remote Config instance.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Apply the config settings in the background.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // Fetch with the stored minimum interval, or with none in developer mode.
        mFirebaseRemoteConfig.fetch()
                .addOnCompleteListener(this, new OnCompleteListener<Void>()
                {
                    @Override
                    public void onComplete(Task<Void> task)
                    {
                        if (task.isSuccessful())
                        {
                            App.mFirebaseAnalytics.logEvent("firebas_task_isSuccessful", App.paramm);

                            // Activate the fetched config when it differs from the active one.
                            mFirebaseRemoteConfig.activate();

                            Ads_kye_glob.google_banner = mFirebaseRemoteConfig.getString("google_banner");

                            Ads_kye_glob.google_native = mFirebaseRemoteConfig.getString("google_native");

                            Ads_kye_glob.google_native_banner = mFirebaseRemoteConfig.getString("google_native_banner");

                            Ads_kye_glob.google_intr = mFirebaseRemoteConfig.getString("google_intr");

                            Ads_kye_glob.google_intr_spalsh = mFirebaseRemoteConfig.getString("google_intr_spalsh");

                            Ads_kye_glob.AppOpen_Ad = mFirebaseRemoteConfig.getString("AppOpen_Ad");

                            Ads_kye_glob.random = mFirebaseRemoteConfig.getString("random");
                        }
                        else
                        {

                            App.mFirebaseAnalytics.logEvent("firebas_task_isFailed", App.paramm);
                        }
                    }
                });
    }


    /**
     * The ad unit id is read from Ads_kye_glob.google_intr_spalsh at the moment of the call. The
     * listener only logs load results and flips gg_fb_show while the ad is open.
     */
    public void loadInterstitial()
    {
        google_interstitial = new InterstitialAd(this);
        google_interstitial.setAdUnitId(Ads_kye_glob.google_intr_spalsh);
        google_interstitial.loadAd(new AdRequest.Builder().build());

        google_interstitial.setAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                // The event name carries the error code, so code 3 logs
                // "splash_inter_Failed_errorCode3".
                App.mFirebaseAnalytics.logEvent("splash_inter_Failed_errorCode" + errorCode, App.paramm);
            }

            @Override
            public void onAdLoaded()
            {
                App.mFirebaseAnalytics.logEvent("splash_inter_loaded", App.paramm);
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
     * Returns false when there is no active network, or when the active network is not connected.
     */
    public boolean isOnline()
    {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnected());
    }


    /**
     * Empty, so back cannot leave the splash before navigation.
     */
    @Override
    public void onBackPressed()
    {

    }

    @Override
    public void onDestroy()
    {
        // Removes the pending 10-second runnable, so a destroyed splash neither navigates nor
        // loads the app list.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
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

        // Retries only after the 10-second timer has fired. openFirstActivity ignores the retry if
        // the splash was paused again within the 2 seconds, or if it has already navigated.
        if (timeIsComplete)
        {
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    openFirstActivity();
                }
            }, 2000);
        }

    }
}
