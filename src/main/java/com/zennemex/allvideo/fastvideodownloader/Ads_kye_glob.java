/*
 * Holds process-wide static state that the screens read and write: the ad unit ids, the server
 * addresses, the status folder path, a shared video list and two flags. It also offers helpers for
 * the network check, the splash interstitial and file deletion. The address fields stay null until
 * useServer runs, so useServer must be called before any of them is read.
 */
package com.zennemex.allvideo.fastvideodownloader;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.zennemex.allvideo.fastvideodownloader.model.VideosData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Global ad unit ids, server addresses and flags shared by the screens. The splash overwrites the
 * Google ids from Remote Config.
 */
public class Ads_kye_glob
{
    public static String google_banner = "ca-app-pub-3940256099942544/6300978111";
    public static String google_native = "ca-app-pub-3940256099942544/2247696110";
    public static String google_native_banner = "ca-app-pub-3940256099942544/2247696110";
    public static String google_intr = "ca-app-pub-3940256099942544/1033173712";
    public static String google_intr_spalsh = "ca-app-pub-3940256099942544/1033173712";
    public static String AppOpen_Ad = "ca-app-pub-3940256099942544/3419835294";
    public static String random = "";

    public static String FB_banner = "";
    public static String FB_Native_Banner = "";
    public static String FB_Native = "";

    /**
     * These five addresses are null until useServer fills them; main_video_url is not set by
     * useServer.
     */
    public static String base_url;
    public static String provider_url;
    public static String category_url;
    public static String token_url;
    public static String main_video_url;

    /**
     * Built once, when the class loads, from the external storage root.
     */
    public static String APP_DIRECTORY = Environment.getExternalStorageDirectory() + "/Download/VideoDownloader/VideoStatus";
    public static List<VideosData> videoList = new ArrayList<>();

    public static boolean rate_flag = false;
    public static boolean gg_fb_show = false;

    /**
     * Points every server address at one server (the server setting read by App).
     */
    public static void useServer(String server)
    {
        // The same server string also goes into Splash_Activity.More_Url, so the splash and these
        // fields always agree.
        Splash_Activity.More_Url = server;
        base_url = server;
        provider_url = server;
        // Plain concatenation with no separator added, so a server "S/" gives "S/catlist" and
        // "S/token"; the setting must carry its own trailing separator.
        category_url = server + "catlist";
        token_url = server + "token";
    }

    public static boolean isInternetConnection(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which gives false here.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Shows the interstitial that the splash loaded, when it has loaded.
     */
    public static void show_mInterstitialAd(Context context)
    {
        // Does nothing when the splash never created the ad or it has not loaded yet.
        if (Splash_Activity.google_interstitial != null && Splash_Activity.google_interstitial.isLoaded())
        {
            Splash_Activity.google_interstitial.show();
        }
    }

    public static boolean deleteFile(File file)
    {
        // A failed delete gives false rather than an exception.
        return file.delete();
    }
}
