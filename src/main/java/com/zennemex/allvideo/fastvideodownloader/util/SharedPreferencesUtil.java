/*
 * Stores first-launch and referrer values in the default shared preferences, always opened from
 * the application context so that any Context may be passed. Each referrer getter returns
 * "Undefined" for a key never written.
 */
package com.zennemex.allvideo.fastvideodownloader.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferencesUtil {

    private static final String FIRST_LAUNCH = "FIRST_LAUNCH";
    private static final String REFERRER_DATA = "REFERRER_DATA";
    private static final String TEST_NEW_API_REFER = "TEST_NEW_API_REFERER";
    private static final String REFERRER_DATE = "REFERRER_DATE";

    /**
     * Only the key's presence counts, so this is true until setFirstLaunch has run once, whatever
     * value is stored.
     */
    public static boolean isFirstLaunch(Context context) {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        return !sharedPreferences.contains(FIRST_LAUNCH);
    }

    public static void setFirstLaunch(Context context) {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // The stored false is never read back; writing the key is what ends the first launch.
        sharedPreferences.edit().putBoolean(FIRST_LAUNCH, false).apply();
    }

    /**
     * Overwrites any earlier value, and apply writes it to disk asynchronously.
     */
    public static void setReferrerData(Context context, String value) {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        sharedPreferences.edit().putString(REFERRER_DATA, value).apply();
    }
    /**
     * Returns "Undefined" when the key was never set, otherwise the stored string.
     */
    public static String getReferrerDataRaw(Context context) {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        if (!sharedPreferences.contains(REFERRER_DATA)) {
            return "Undefined";
        } else {
            return sharedPreferences.getString(REFERRER_DATA, null);
        }
    }
    /**
     * The key string is "TEST_NEW_API_REFERER", unlike the constant's name, and setNewApiReferer
     * writes the same key.
     */
    public static String getNewApiReferer(Context context) {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        if (!sharedPreferences.contains(TEST_NEW_API_REFER)) {
            return "Undefined";
        } else {
            return sharedPreferences.getString(TEST_NEW_API_REFER, null);
        }
    }
    public static void setNewApiReferer(Context context, String value) {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        sharedPreferences.edit().putString(TEST_NEW_API_REFER, value).apply();
    }

}
