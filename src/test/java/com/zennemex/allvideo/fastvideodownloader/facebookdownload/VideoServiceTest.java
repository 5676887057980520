/*
 * Robolectric tests of Video_service, which asks the page's server for JSON and reports a map of
 * quality to URL and a title through CompleteListener, or calls onFailure. fetch enqueues one
 * response, builds a FirstActivity as the context, runs the service, then idles the main looper
 * until a callback arrives or about 5 s pass. The tests then check the request path, the reported
 * qualities, and failure for a page without streams or one that fails to load.
 */
package com.zennemex.allvideo.fastvideodownloader.facebookdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zennemex.allvideo.fastvideodownloader.FirstActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class VideoServiceTest
{
    private MockWebServer web;
    private HashMap<String, String> videos;
    private String title;
    /**
     * Set by onFailure; the polling loop stops on either this or a non-null videos.
     */
    private boolean failed;

    @Before
    public void start() throws Exception
    {
        web = new MockWebServer();
        web.start();
    }

    @After
    public void stop() throws Exception
    {
        web.shutdown();
    }

    /** The page URL on the local server, its origin padded (zeros in the address) to the 27 characters the code assumes. */
    private String pageUrl()
    {
        String origin = "http://127.0.0.1:" + web.getPort();
        while (origin.length() < 27)
        {
            origin = origin.replace("127.0.0.", "127.0.0.0");
        }
        return origin + "/video/x7abc";
    }

    private void fetch(String json) throws Exception
    {
        fetch(new MockResponse().setBody(json), false);
    }

    private void fetch(MockResponse response, boolean justChecking) throws Exception
    {
        web.enqueue(response);
        // A fresh activity per fetch supplies the context the service is built with.
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        new Video_service(activity, pageUrl(), justChecking, new Video_service.CompleteListener()
        {
            @Override
            public void onSuccess(HashMap<String, String> v, String t, String url)
            {
                videos = v;
                title = t;
            }

            @Override
            public void onFailure()
            {
                failed = true;
            }
        }).execute();
        // At most 200 rounds of 25 ms, about 5 s, each idling the main looper so callbacks posted
        // there run.
        for (int i = 0; i < 200 && videos == null && !failed; i++)
        {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void reportsTheQualitiesOfTheServedPage() throws Exception
    {
        fetch("{\"title\":\"Clip\",\"stream_h264_sd_url\":\"http://v/sd.mp4\",\"stream_h264_hq_url\":\"http://v/hq.mp4\","
                + "\"stream_h264_hd_url\":\"http://v/hd.mp4\",\"stream_h264_url\":\"null\"}");

        // The service asks for the page path under /json with a fixed list of stream fields.
        assertEquals("/json/video/x7abc?fields=title,stream_h264_sd_url,stream_h264_hq_url,stream_h264_url,stream_h264_hd_url,stream_h264_ld_url,stream_h264_hd1080_url",
                web.takeRequest().getPath());
        assertEquals("Clip", title);
        // stream_h264_url holds the string "null" and is not counted, so only three entries
        // remain. The sd URL is reported under "Download", hq under "480p" and hd under "720p".
        assertEquals(3, videos.size());
        assertEquals("http://v/sd.mp4", videos.get("Download"));
        assertEquals("http://v/hq.mp4", videos.get("480p"));
        assertEquals("http://v/hd.mp4", videos.get("720p"));
    }

    @Test
    public void aPageWithoutStreamsFails() throws Exception
    {
        // JSON with a title but no stream field ends in onFailure.
        fetch("{\"title\":\"Nothing\"}");

        assertEquals(true, failed);
        assertFalse(videos != null);
    }

    @Test
    public void aCheckWhosePageFailsToLoadFails() throws Exception
    {
        // The second argument sets justChecking; a 500 response must still end in onFailure.
        fetch(new MockResponse().setResponseCode(500).setBody("broken"), true);

        assertEquals(true, failed);
        assertNull(videos);
    }
}
