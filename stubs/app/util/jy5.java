package app.util;

/**
 * Stand-in for the download library's listener base: every event does nothing until overridden.
 * The engine calls them on the main thread.
 */
public abstract class jy5 {
    public void onAdded(ly5 download) {
    }

    public void onQueued(ly5 download, boolean waitingOnNetwork) {
    }

    public void onProgress(ly5 download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
    }

    public void onCompleted(ly5 download) {
    }

    public void onError(ly5 download, oy5 error, Throwable throwable) {
    }

    public void onPaused(ly5 download) {
    }

    public void onResumed(ly5 download) {
    }

    public void onCancelled(ly5 download) {
    }

    public void onRemoved(ly5 download) {
    }

    public void onDeleted(ly5 download) {
    }
}
