/*
 * Runs a background looper thread that turns video URLs into thumbnail bitmaps for targets of type
 * T and hands each result back through a listener on the thread of the handler passed to the
 * constructor. queueThumbnail stores the target's newest URL in mRequestMap and posts a message.
 * The request handler reads that URL back, reuses a cached bitmap or extracts a frame, and posts
 * delivery to the response handler. The thread must be started first, since mRequestHandler stays
 * null until the looper is prepared.
 */
package com.zennemex.allvideo.fastvideodownloader.dialogfound;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.LruCache;

import com.zennemex.allvideo.fastvideodownloader.dialogfound.adapter.Thumbnail;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ThumbnailDownloader<T> extends HandlerThread {

    public static final String TAG = "ThumbnailDownloader";
    private static final int MESSAGE_DOWNLOAD = 0;
    /**
     * Cached by video URL, so a repeated URL skips frame extraction. Holds up to 20 MB of bitmaps.
     */
    private LruCache<String, Bitmap> lruCache = new LruCache<String, Bitmap>(20 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };
    /**
     * Set by quit, so deliveries already posted to the response handler skip the listener.
     */
    private boolean mHasQuit = false;
    private Handler mRequestHandler;
    /**
     * Holds one pending URL per target; queueing the same target again overwrites it.
     */
    public ConcurrentMap<T, String> mRequestMap;
    private Handler mResponseHandler;
    private ThumbnailDownloadListener<T> mThumbnailDownloadListener;

    public interface ThumbnailDownloadListener<T> {
        void onThumbnailDownloaded(T t, Bitmap bitmap);
    }

    public ThumbnailDownloader(Handler handler) {
        super(TAG);
        this.mRequestMap = new ConcurrentHashMap();
        this.mResponseHandler = handler;
    }

    public void setThumbnailDownloadListener(ThumbnailDownloadListener<T> thumbnailDownloadListener) {
        this.mThumbnailDownloadListener = thumbnailDownloadListener;
    }

    @Override
    public void onLooperPrepared() {
        this.mRequestHandler = new Handler() {

            public void handleMessage(Message message) {
                Object obj = message.obj;
                String str = mRequestMap.get(obj);
                handleRequest((T) obj);
            }
        };
    }

    public boolean quit() {
        this.mHasQuit = true;
        return super.quit();
    }

    public void queueThumbnail(T t, String str) {
        // A null URL cancels the target's pending request instead of queueing one.
        if (str == null) {
            mRequestMap.remove(t);
            return;
        }
        mRequestMap.put(t, str);
        mRequestHandler.obtainMessage(MESSAGE_DOWNLOAD, t).sendToTarget();
    }

    public void handleRequest(T t) {
        try {
            String str = mRequestMap.get(t);
            if (str != null) {
                Bitmap bitmap = lruCache.get(str);
                // Only extract a frame from the video when it is not cached yet
                if (bitmap == null) {
                    bitmap = Thumbnail.retriveVideoFrameFromVideo(str);
                }
                final Bitmap bitmap2 = bitmap;
                lruCache.put(str, bitmap2);
                this.mResponseHandler.post(new Runnable() {

                    public void run() {
                        // Delivers only while the map still holds this same URL instance for the
                        // target, so a re-queued or cleared target gets no stale bitmap.
                        if (mRequestMap.get(t) == str) {
                            if (!mHasQuit) {
                                mRequestMap.remove(t);
                                mThumbnailDownloadListener.onThumbnailDownloaded(t, bitmap2);
                            }
                        }
                    }
                });
            }
        } catch (Throwable th) {
        }
    }

    public void clearQueue() {
        // A request already running finds no map entry at delivery and is dropped.
        this.mRequestHandler.removeMessages(MESSAGE_DOWNLOAD);
        this.mRequestMap.clear();
    }
}
