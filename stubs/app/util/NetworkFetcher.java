package app.util;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the OkHttp downloader of the HTTP download manager library (not served): opens a
 * GET of the url through the given client.
 */
public class NetworkFetcher
{
    private final OkHttpClient client;

    public NetworkFetcher(OkHttpClient client)
    {
        this.client = client;
    }

    Response open(String url, long timeoutSeconds) throws IOException
    {
        OkHttpClient timed = client.newBuilder()
                .connectTimeout(timeoutSeconds, java.util.concurrent.TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, java.util.concurrent.TimeUnit.SECONDS)
                .build();
        return timed.newCall(new Request.Builder().url(url).build()).execute();
    }
}
