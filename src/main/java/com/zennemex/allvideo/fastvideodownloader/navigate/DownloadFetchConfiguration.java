/*
 * Adapts the download notification manager to this app. Every namespace is served the single fetch
 * instance held by the navigate activity. On Android 8.0 (API 26) and later, a low-importance
 * default channel is registered, with its id and name taken from string resources.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.zennemex.allvideo.fastvideodownloader.R;

import app.util.DownloadNotificationManager;
import app.util.FetchInstance;

public final class DownloadFetchConfiguration extends DownloadNotificationManager {

	public final MainNavigateActivity activity;

	public DownloadFetchConfiguration(MainNavigateActivity activity, Context context) {
		super(context);

		this.activity = activity;
	}

	@Override
	public FetchInstance getFetchInstanceForNamespace(String namespace) {
		return MainNavigateActivity.accessFetch(this.activity);
	}

	@Override
	public void createNotificationChannels(Context context, NotificationManager notificationManager) {
		if (Build.VERSION.SDK_INT >= 26) {
			String fetchNotificationDefaultChannelId = context.getString(R.string.fetch_notification_default_channel_id);
			// The channel is only created when no channel with that id exists, so repeated calls
			// leave an existing channel as it is.
			if (notificationManager.getNotificationChannel(fetchNotificationDefaultChannelId) == null) {
				String fetchNotificationDefaultChannelName = context.getString(R.string.fetch_notification_default_channel_name);
				notificationManager.createNotificationChannel(new NotificationChannel(fetchNotificationDefaultChannelId, fetchNotificationDefaultChannelName, NotificationManager.IMPORTANCE_LOW));
			}
		}
	}

}
