/*
 * Stores the "referrer" string from an install broadcast through SharedPreferencesUtil, then sends
 * ACTION_UPDATE_DATA through LocalBroadcastManager so in-app receivers can reload it. A null
 * intent or missing extra returns without storing or broadcasting.
 */
package com.zennemex.allvideo.fastvideodownloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennemex.allvideo.fastvideodownloader.util.SharedPreferencesUtil;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.Intrinsics;

public final class Install_Referrer_Receiver extends BroadcastReceiver {
    public final static String ACTION_UPDATE_DATA = "ACTION_UPDATE_DATA";
    public static final Companion Companion = new Companion(null);

    @Override
    public void onReceive(Context context, Intent intent) {
        String value = intent != null ? intent.getStringExtra("referrer") : null;
        if (value == null)
            return;
        SharedPreferencesUtil.setReferrerData(context != null ? context.getApplicationContext() : null, value);
        // The preference write above runs even with a null context; only then does this throw
        // NullPointerException, before any broadcast.
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Deliver ACTION_UPDATE_DATA to the local receivers whose filters match it
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_UPDATE_DATA));
    }


    /**
     * Holds nothing; the public constructor ignores its argument and calls the private one.
     */
    public static final class Companion {
        private Companion() {

        }

        public Companion(Install_Referrer_Receiver receiver) {
            this();
        }
    }
}
