package app.util;

/**
 * Stand-in for the callbacks of the HTTP download manager library (not served): every method is a
 * no-op for the caller to override. The manager calls them on the main thread.
 */
public abstract class DownloadListener
{
    public void onStart(int downloadId, long totalBytes)
    {
    }

    public void onRetry(int downloadId)
    {
    }

    public void onProgress(int downloadId, long bytesWritten, long totalBytes)
    {
    }

    public void onSuccess(int downloadId, String filePath)
    {
    }

    public void onFailure(int downloadId, int statusCode, String errMsg)
    {
    }
}
