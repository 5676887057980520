/*
 * Downloads are held only in an in-memory map keyed by the hash of url plus file, whereas the
 * Fetch library keeps them in a database that outlasts the process; enqueuing the same url and
 * file again replaces the map entry. Each listener gets a copy of the download as it was when the
 * event was posted, so later changes made by the worker thread don't reach it. close stops the
 * workers and drops the listeners but keeps the map.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the download library's engine (Fetch): downloads each request over HTTP with OkHttp
 * into its file through FileOpener, two at a time, and reports every event to its listeners on
 * the main thread. The downloads are kept while the engine lives.
 */
public final class FetchInstance {
    private static final long PROGRESS_INTERVAL_MS = 500;

    private final Context context;
    public final DownloadNotificationManager notificationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService workers = Executors.newFixedThreadPool(2);
    private final OkHttpClient client = new OkHttpClient();
    private final Map<Integer, ly5> downloads = new LinkedHashMap<>();
    private final List<jy5> listeners = new CopyOnWriteArrayList<>();

    public FetchInstance(Context context, DownloadNotificationManager notificationManager) {
        this.context = context.getApplicationContext();
        this.notificationManager = notificationManager;
    }

    public void addListener(jy5 listener) {
        listeners.add(listener);
    }

    /**
     * Makes each request's file (folders included); a request whose file can't be made gets an
     * error holding a FileNotFoundException and is not downloaded. The result lists every request
     * with its error, after the added and queued events.
     */
    public void enqueue(List<? extends cz5> requests, ResultCallback<List<Pair<cz5, oy5>>> func) {
        List<Pair<cz5, oy5>> results = new ArrayList<>();
        for (cz5 request : requests) {
            oy5 error = oy5.NO_ERROR;
            try {
                String path = FileSinkKt.isUri(request.file) ? Uri.parse(request.file).getPath() : request.file;
                FileOpener.INSTANCE.resolveOutputPath(path, false);
                ly5 download = new ly5((request.m + request.file).hashCode(), request.m, request.file, request.groupId);
                synchronized (downloads) {
                    downloads.put(download.id, download);
                }
                post(download, (listener, d) -> listener.onAdded(d));
                download.status = DownloadEntry.Status.QUEUED;
                post(download, (listener, d) -> listener.onQueued(d, false));
                workers.execute(() -> download(download));
            } catch (Exception e) {
                // FileOpener reports a file or folder that can't be made as FileNotFoundException.
                error = new oy5(oy5.FILE_NOT_CREATED, e, null);
            }
            results.add(new Pair<>(request, error));
        }
        mainHandler.post(() -> func.call(results));
    }

    public void getDownloadsInGroup(int group, ResultCallback<List<? extends DownloadEntry>> func) {
        List<DownloadEntry> result = new ArrayList<>();
        synchronized (downloads) {
            for (ly5 download : downloads.values()) {
                if (download.group == group) {
                    result.add(download.copy());
                }
            }
        }
        mainHandler.post(() -> func.call(result));
    }

    public void close() {
        workers.shutdownNow();
        listeners.clear();
    }

    private void download(ly5 download) {
        Request request = new Request.Builder().url(download.url).build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful()) {
                fail(download, new oy5(oy5.HTTP_ERROR, null, new h16.b(response.code(), body != null ? body.string() : null)));
                return;
            }
            download.status = DownloadEntry.Status.DOWNLOADING;
            download.total = body.contentLength();
            FileSink sink = FileOpener.INSTANCE.openWriter(download.file, context.getContentResolver());
            try (InputStream in = body.byteStream()) {
                byte[] buffer = new byte[8192];
                long start = SystemClock.elapsedRealtime();
                long lastReport = start;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, read);
                    download.downloaded += read;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        long bytesPerSecond = download.downloaded * 1000 / Math.max(1, now - start);
                        long eta = download.total > 0 && bytesPerSecond > 0 ? (download.total - download.downloaded) * 1000 / bytesPerSecond : -1;
                        post(download, (listener, d) -> listener.onProgress(d, eta, bytesPerSecond));
                    }
                }
                sink.flush();
            } finally {
                sink.close();
            }
            download.total = download.downloaded;
            download.status = DownloadEntry.Status.COMPLETED;
            post(download, (listener, d) -> listener.onCompleted(d));
        } catch (IOException e) {
            fail(download, new oy5(oy5.CONNECTION_ERROR, e, null));
        }
    }

    private void fail(ly5 download, oy5 error) {
        download.status = DownloadEntry.Status.FAILED;
        download.error = error;
        post(download, (listener, d) -> listener.onError(d, error, error.b));
    }

    /** Hands a snapshot of the download, as it is now, to every listener on the main thread. */
    private void post(ly5 download, Event event) {
        ly5 snapshot = download.copy();
        mainHandler.post(() -> {
            for (jy5 listener : listeners) {
                event.send(listener, snapshot);
            }
        });
    }

    private interface Event {
        void send(jy5 listener, ly5 download);
    }
}
