package app.util;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Stand-in for the download library's notification manager: made with a context, it lets the
 * subclass create the notification channels at once, and it names the engine of a namespace.
 */
public abstract class DownloadNotificationManager {
    protected final Context context;

    public DownloadNotificationManager(Context context) {
        this.context = context.getApplicationContext();
        createNotificationChannels(this.context,
                (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    public abstract FetchInstance getFetchInstanceForNamespace(String namespace);

    public void createNotificationChannels(Context context, NotificationManager notificationManager) {
    }
}
