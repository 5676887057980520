package app.util;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for a request of the HTTP download manager library (not served): the url, the file it
 * goes to, the retry count and interval, the read timeout and the listener. The priority is kept
 * but not used.
 */
public class DownloadRequest
{
    final String url;
    final String path;
    final int retry;
    final long timeoutSeconds;
    final long retryIntervalMillis;
    final DownloadListener listener;

    /**
     * The second argument is unused (null at every call).
     */
    public DownloadRequest(Builder builder, Void unused)
    {
        url = builder.url;
        path = builder.path;
        retry = builder.retry;
        timeoutSeconds = builder.timeoutSeconds;
        retryIntervalMillis = builder.retryIntervalMillis;
        listener = builder.listener != null ? builder.listener : new DownloadListener() { };
    }

    public static class Builder
    {
        public int retry = 1;
        public int priority;
        public DownloadListener listener;
        String url;
        String path;
        long timeoutSeconds = 10;
        long retryIntervalMillis = 1000;

        public Builder url(String url)
        {
            this.url = url;
            return this;
        }

        public Builder timeout(long time, TimeUnit unit)
        {
            timeoutSeconds = Math.max(1, unit.toSeconds(time));
            return this;
        }

        public Builder retryInterval(long time, TimeUnit unit)
        {
            retryIntervalMillis = unit.toMillis(time);
            return this;
        }

        public Builder path(String path)
        {
            this.path = path;
            return this;
        }
    }
}
