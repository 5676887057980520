/*
 * Relays download events from the jy5 callbacks to MainNavigateActivity's download screen. Each
 * callback wraps the ly5 download in an ItemDownloadContainer of Type.VIDEO and hands it to the
 * screen adapter, adding it in onAdded and updating it elsewhere. It then calls checkCount on the
 * download fragment. The adapter and fragment are fetched from the activity on every event and
 * skipped when null, so events that arrive while the screen does not exist change no list. The
 * toasts and analytics in onAdded and onCompleted still fire in that case. Only onProgress passes
 * a real ETA and speed; every other update sends -1 and 0.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import android.content.Intent;
import android.net.Uri;

import com.zennemex.allvideo.fastvideodownloader.App;
import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.downloadscreen.ScreenDownloadFragment;
import com.zennemex.allvideo.fastvideodownloader.downloadscreen.adapter.ItemDownloadContainer;
import com.zennemex.allvideo.fastvideodownloader.downloadscreen.adapter.ScreenDownloadAdapter;
import com.zennemex.allvideo.fastvideodownloader.extensions.StringExtensionsKt;

import java.io.File;

import app.util.h16;
import app.util.jy5;
import app.util.ly5;
import app.util.oy5;

public final class DownloadFetchListener extends jy5 {
    /**
     * Held for the listener's lifetime; every callback reaches the adapter, fragment, strings and
     * broadcasts through it.
     */
    public final MainNavigateActivity activity;

    public DownloadFetchListener(MainNavigateActivity mainNavigateActivity) {
        this.activity = mainNavigateActivity;
    }



    @Override
    public void onAdded(ly5 download) {
        ScreenDownloadAdapter downloadScreenAdapter = activity.getDownloadScreenAdapter();
        if (downloadScreenAdapter != null) {
            // The true flag goes to addDownload with the new container; the toast and analytics
            // event below run whether or not the adapter exists.
            downloadScreenAdapter.addDownload(new ItemDownloadContainer(download, ItemDownloadContainer.Type.VIDEO), true);
        }
        StringExtensionsKt.toastShort(activity.getString(R.string.start_download));
        // App.paramm is sent with every event logged here, for both Download_start and
        // Download_complete.
        App.mFirebaseAnalytics.logEvent("Download_start", App.paramm);
        ScreenDownloadFragment downloadFragment = activity.getDownloadFragment();
        if (downloadFragment != null) {
            // checkCount runs last in each callback, after the adapter has been given the new
            // state.
            downloadFragment.checkCount();
        }
    }

    @Override
    public void onCancelled(ly5 download) {
        ScreenDownloadAdapter downloadScreenAdapter = activity.getDownloadScreenAdapter();
        if (downloadScreenAdapter != null) {
            // No ETA or speed applies here: -1 and 0 are passed, the same pair every non-progress
            // callback uses.
            downloadScreenAdapter.update(new ItemDownloadContainer(download, ItemDownloadContainer.Type.VIDEO), -1, 0);
        }
        ScreenDownloadFragment downloadFragment = activity.getDownloadFragment();
        if (downloadFragment != null) {
            downloadFragment.checkCount();
        }
    }

    @Override
    public void onCompleted(ly5 download) {
        ScreenDownloadAdapter downloadScreenAdapter = activity.getDownloadScreenAdapter();
        if (downloadScreenAdapter != null) {
            downloadScreenAdapter.update(new ItemDownloadContainer(download, ItemDownloadContainer.Type.VIDEO), -1, 0);
        }
        StringExtensionsKt.toastShort("Download complete");
        App.mFirebaseAnalytics.logEvent("Download_complete", App.paramm);
        // The path comes from getPath() on what Q0() returns; a path with no file on disk skips
        // the scan broadcast but still reaches checkCount and the rate dialog.
        String path = download.Q0().getPath();

        File file = new File(path);
        if (file.exists()) {
            // Let the media scanner pick up the finished file
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            activity.sendBroadcast(intent);
        }
        ScreenDownloadFragment downloadFragment = activity.getDownloadFragment();
        if (downloadFragment != null) {
            downloadFragment.checkCount();
        }

        // Comes after the fragment refresh, so the rate dialog is asked for once per completed
        // download, whatever the file check found.
        activity.showRateDialog();
    }

    @Override
    public void onDeleted(ly5 download) {
        ScreenDownloadAdapter downloadScreenAdapter = activity.getDownloadScreenAdapter();
        if (downloadScreenAdapter != null) {
            downloadScreenAdapter.update(new ItemDownloadContainer(download, ItemDownloadContainer.Type.VIDEO), -1, 0);
        }
        ScreenDownloadFragment downloadFragment = activity.getDownloadFragment();
        if (downloadFragment != null) {
            downloadFragment.checkCount();
        }
    }

    @Override
    public void onError(ly5 download, oy5 error, Throwable throwable) {
        // The base class handler runs first, before the adapter update and the stack trace print.
        super.onError(download, error, throwable);
        ScreenDownloadAdapter downloadScreenAdapter = activity.getDownloadScreenAdapter();
        if (downloadScreenAdapter != null) {
            downloadScreenAdapter.update(new ItemDownloadContainer(download, ItemDownloadContainer.Type.VIDEO), -1, 0);
        }
        // A null throwable is allowed; only a present one is printed.
        if (throwable != null) {
            throwable.printStackTrace();
        }
        h16.b httpResponse = error.c;
        String.valueOf(httpResponse != null ? httpResponse.i : null);
        ScreenDownloadFragment downloadFragment = activity.getDownloadFragment();
        if (downloadFragment != null) {
            downloadFragment.checkCount();
        }
    }

    @Override
    public void onPaused(ly5 download) {
        ScreenDownloadAdapter downloadScreenAdapter = activity.getDownloadScreenAdapter();

        if (downloadScreenAdapter != null) {
            downloadScreenAdapter.update(new ItemDownloadContainer(download, ItemDownloadContainer.Type.VIDEO), -1, 0);
        }
        ScreenDownloadFragment downloadFragment = activity.getDownloadFragment();
        if (downloadFragment != null) {
            downloadFragment.checkCount();
        }
    }

    @Override
    public void onProgress(ly5 download, long etaInMilliSeconds, long downloadedBytesPerSecond) {


        ScreenDownloadAdapter downloadScreenAdapter = activity.getDownloadScreenAdapter();
        if (downloadScreenAdapter != null) {
            // Example: an ETA of 12000 ms at 250000 bytes per second is passed on as 12000 and
            // 250000 unchanged; no unit conversion happens here.
            downloadScreenAdapter.update(new ItemDownloadContainer(download, ItemDownloadContainer.Type.VIDEO), etaInMilliSeconds, downloadedBytesPerSecond);
        }
        ScreenDownloadFragment downloadFragment = activity.getDownloadFragment();
        if (downloadFragment != null) {
            downloadFragment.checkCount();
        }
    }

    @Override
    public void onQueued(ly5 download, boolean waitingOnNetwork) {
        ScreenDownloadAdapter downloadScreenAdapter = activity.getDownloadScreenAdapter();
        if (downloadScreenAdapter != null) {
            downloadScreenAdapter.update(new ItemDownloadContainer(download, ItemDownloadContainer.Type.VIDEO), -1, 0);
        }
        ScreenDownloadFragment downloadFragment = activity.getDownloadFragment();
        if (downloadFragment != null) {
            downloadFragment.checkCount();
        }
    }

    @Override
    public void onRemoved(ly5 download) {
        ScreenDownloadAdapter downloadScreenAdapter = activity.getDownloadScreenAdapter();
        if (downloadScreenAdapter != null) {
            downloadScreenAdapter.update(new ItemDownloadContainer(download, ItemDownloadContainer.Type.VIDEO), -1, 0);
        }
        ScreenDownloadFragment downloadFragment = activity.getDownloadFragment();
        if (downloadFragment != null) {
            downloadFragment.checkCount();
        }

    }

    @Override
    public void onResumed(ly5 download) {
        ScreenDownloadAdapter downloadScreenAdapter = activity.getDownloadScreenAdapter();
        if (downloadScreenAdapter != null) {
            downloadScreenAdapter.update(new ItemDownloadContainer(download, ItemDownloadContainer.Type.VIDEO), -1, 0);
        }
        ScreenDownloadFragment downloadFragment = activity.getDownloadFragment();
        if (downloadFragment != null) {
            downloadFragment.checkCount();
        }
    }

}
