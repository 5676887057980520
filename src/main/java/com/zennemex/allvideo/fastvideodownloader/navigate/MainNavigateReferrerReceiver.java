/*
 * Broadcast receiver that, on any broadcast, hands the referrer data stored in shared preferences
 * to the navigate activity and then asks the activity to refresh its data.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennemex.allvideo.fastvideodownloader.App;
import com.zennemex.allvideo.fastvideodownloader.util.SharedPreferencesUtil;

public final class MainNavigateReferrerReceiver extends BroadcastReceiver {

    public final MainNavigateActivity activity;

	public MainNavigateReferrerReceiver(MainNavigateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

        String referrerDataRaw = SharedPreferencesUtil.getReferrerDataRaw(App.Companion.applicationContext());
        if (referrerDataRaw != null) {

	        activity.handleRawReferStringData(referrerDataRaw);
        }

        // This runs even when no referrer data is stored, so the refresh happens on every
        // broadcast.
        activity.updateData();

	}
}
