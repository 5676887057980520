/*
 * Ids come from one static counter, so they are unique across every manager in the process; add
 * returns one at once while the work runs on daemon threads that exit after 10 idle seconds. With
 * the default retry of 1, a network error gets two attempts in all. A folder that can't be made or
 * a rename that fails is raised as HttpError, so it fails at once like a bad status. An interrupt
 * during the retry wait ends the download with no callback.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;

/**
 * Stand-in for the HTTP download manager library (not served): downloads each added request
 * through its fetcher on a thread pool into a temporary file beside the destination, which is
 * renamed to the destination when complete. A network error is retried up to the request's retry
 * count, after its retry interval; an HTTP error status fails at once. Callbacks run on the main
 * thread; progress is reported at most every 500 ms and at the end.
 */
public class DownloadManager
{
    private static final AtomicInteger ids = new AtomicInteger();
    private final NetworkFetcher downloader;
    private final ExecutorService pool;
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadManager(Builder builder)
    {
        downloader = builder.downloader != null ? builder.downloader : new NetworkFetcher(new okhttp3.OkHttpClient());
        int threads = Math.max(1, builder.threadPoolSize);
        ThreadPoolExecutor executor = new ThreadPoolExecutor(threads, threads, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory()
        {
            @Override
            public Thread newThread(Runnable runnable)
            {
                Thread thread = new Thread(runnable, "DownloadManager");
                thread.setDaemon(true);
                return thread;
            }
        });
        executor.allowCoreThreadTimeOut(true);
        pool = executor;
    }

    public int add(final DownloadRequest request)
    {
        final int id = ids.incrementAndGet();
        pool.execute(new Runnable()
        {
            @Override
            public void run()
            {
                download(id, request);
            }
        });
        return id;
    }

    private void download(final int id, final DownloadRequest request)
    {
        for (int attempt = 0; ; attempt++)
        {
            try
            {
                fetch(id, request);
                return;
            }
            catch (HttpError e)
            {
                fail(id, request, e.code, e.getMessage());
                return;
            }
            catch (IOException e)
            {
                if (attempt >= request.retry)
                {
                    fail(id, request, -1, String.valueOf(e.getMessage()));
                    return;
                }
                main.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        request.listener.onRetry(id);
                    }
                });
                try
                {
                    Thread.sleep(request.retryIntervalMillis);
                }
                catch (InterruptedException interrupted)
                {
                    return;
                }
            }
        }
    }

    private void fetch(final int id, final DownloadRequest request) throws IOException
    {
        final File target = new File(request.path);
        File part = new File(request.path + ".part");
        try (Response response = downloader.open(request.url, request.timeoutSeconds))
        {
            if (!response.isSuccessful())
            {
                throw new HttpError(response.code(), response.message());
            }
            final long total = response.body().contentLength();
            main.post(new Runnable()
            {
                @Override
                public void run()
                {
                    request.listener.onStart(id, total);
                }
            });
            File dir = target.getAbsoluteFile().getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs())
            {
                throw new HttpError(-1, "Cannot create " + dir);
            }
            long written = 0;
            long reported = System.currentTimeMillis();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part))
            {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; )
                {
                    out.write(buffer, 0, n);
                    written += n;
                    if (System.currentTimeMillis() - reported >= 500)
                    {
                        reported = System.currentTimeMillis();
                        progress(id, request, written, total);
                    }
                }
            }
            progress(id, request, written, total);
            if (!part.renameTo(target))
            {
                throw new HttpError(-1, "Cannot write " + target);
            }
        }
        finally
        {
            part.delete();
        }
        main.post(new Runnable()
        {
            @Override
            public void run()
            {
                request.listener.onSuccess(id, target.getPath());
            }
        });
    }

    private void progress(final int id, final DownloadRequest request, final long written, final long total)
    {
        main.post(new Runnable()
        {
            @Override
            public void run()
            {
                request.listener.onProgress(id, written, total);
            }
        });
    }

    private void fail(final int id, final DownloadRequest request, final int code, final String message)
    {
        main.post(new Runnable()
        {
            @Override
            public void run()
            {
                request.listener.onFailure(id, code, message);
            }
        });
    }

    private static class HttpError extends IOException
    {
        final int code;

        HttpError(int code, String message)
        {
            super(message);
            this.code = code;
        }
    }

    public static class Builder
    {
        public Context context;
        public NetworkFetcher downloader;
        public int threadPoolSize = 3;
    }
}
