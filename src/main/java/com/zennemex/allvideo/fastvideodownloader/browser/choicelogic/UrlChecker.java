/*
 * HandlerThread that measures remote files before they are reported. queueUrl stores a UrlInfo
 * under a caller key and sends a check message. The looper handler then calls handleRequest on
 * this thread, which reads the Content-Length, writes the size in megabytes and posts a
 * UrlCheckPost to the caller's handler. mRequestMap is shared by the caller thread and the worker
 * thread.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.choicelogic;

import android.os.Handler;
import android.os.HandlerThread;

import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfo;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Ref;

public final class UrlChecker<T> extends HandlerThread {

    public static final String TAG = "UrlChecker";
    private static final int MESSAGE_CHECK = 0;
    public static final Companion Companion = new Companion();

    public final ConcurrentHashMap<T, UrlInfo> mRequestMap;
    private Handler mRequestHandler;
    // The caller's handler: results are posted back to the thread that made the checker.
    private final Handler mResponseHandler;
    public boolean mHasQuit;

    public UrlCheckerListener<T> urlCheckerListener;

    public interface UrlCheckerListener<T> {
        void onUrlCheck(T target, UrlInfo urlInfo);
    }

    public UrlChecker(Handler mResponseHandler) {
        super(TAG);
        this.mRequestMap = new ConcurrentHashMap<>();
        this.mResponseHandler = mResponseHandler;
    }

    @Override
    public void onLooperPrepared() {
        // mRequestHandler is created here rather than in the constructor so that it binds to this
        // thread's looper. Until this runs it is null, so start() must come before queueUrl or
        // clearChecker.
        mRequestHandler = new UrlCheckerLooperHandler(this);
    }

    public final void clearChecker() {
        mRequestHandler.removeMessages(0);
        mRequestMap.clear();
    }

    public final void handleRequest(final T urlKey) {
        try {
            Ref.ObjectRef<UrlInfo> urlInfo = new Ref.ObjectRef<>();
            urlInfo.element = mRequestMap.get(urlKey);

            String s = "handleRequest: " + urlInfo.element;
            if (urlInfo.element != null) {

                URLConnection urlConnection = new URL(urlInfo.element.getUrl()).openConnection();
                urlConnection.connect();
                final int size = urlConnection.getContentLength();
                // Only the length is needed: the connection is let go at once.
                if (urlConnection instanceof HttpURLConnection) {
                    ((HttpURLConnection) urlConnection).disconnect();
                }
                // Example: 5,242,880 bytes gives 5,120 KB here and 5.0 MB after the second
                // division.
                double numarator = size;
                double denominator = 1024;
                Double.isNaN(numarator);
                Double.isNaN(denominator);
                final double result = numarator / 1024;
                Double.isNaN(denominator);
                // size in megabytes
                urlInfo.element.setSize(result / 1024);

                String s1 = "URL_LOAD: " + urlInfo.element;

                // files under 100 KB (or of unknown length) are not reported
                if (size < 1024 * 100) {
                    // Setting the cell to null makes UrlCheckPost skip the listener, but the size
                    // has already been written into the stored UrlInfo.
                    urlInfo.element = null;
                }
            }

            // A result is posted for every request that didn't throw, including a null one; a
            // failed connection goes to the catch and posts nothing.
            mResponseHandler.post(new UrlCheckPost(this, urlInfo, urlKey));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void queueUrl(T urlKey, UrlInfo urlInfo) {

        String message = "queueUrl: " + urlInfo;
        // A null UrlInfo drops the key and queues no check. A message already queued for that key
        // finds no entry and posts a null result.
        if (urlInfo == null) {
            this.mRequestMap.remove(urlKey);
        } else {
            this.mRequestMap.put(urlKey, urlInfo);
            this.mRequestHandler.obtainMessage(MESSAGE_CHECK, urlKey).sendToTarget();
            String s = "sendToTarget:  " + urlInfo;
        }
    }

    @Override
    public boolean quit() {
        // The flag is set before the looper stops, so results that were posted but have not yet
        // run are ignored by UrlCheckPost.
        this.mHasQuit = true;
        return super.quit();
    }

    public final void setUrlCheckerListener(UrlCheckerListener<T> forCheckerListener) {
        this.urlCheckerListener = forCheckerListener;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
