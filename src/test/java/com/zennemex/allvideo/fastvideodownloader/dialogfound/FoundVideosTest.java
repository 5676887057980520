/*
 * Robolectric tests that drive video detection on the browser screen from start to finish. A
 * MockWebServer serves fake videos whose size in KB is encoded in the path. The tests hand URLs to
 * the WebView's BrowserClient or to the "JavaMethod" script interface, then check the floating
 * button, the found-videos dialog and the download queue. Setup grants storage permission,
 * registers free space for the user folder, builds the activity and loads a page. Teardown
 * destroys the activity, clears BrowserClient's static fields and drops the Room singleton, so
 * each test starts fresh. The last test runs ThumbnailDownloader on its own thread against frames
 * registered with ShadowMediaMetadataRetriever.
 */
package com.zennemex.allvideo.fastvideodownloader.dialogfound;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zennemex.allvideo.fastvideodownloader.Waits.waitFor;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.browser.web.BrowserClient;
import com.zennemex.allvideo.fastvideodownloader.browser.web.CustomJavaScriptInterface;
import com.zennemex.allvideo.fastvideodownloader.db.DownloadVideoDatabase;
import com.zennemex.allvideo.fastvideodownloader.downloadscreen.ScreenDownloadFragment;
import com.zennemex.allvideo.fastvideodownloader.navigate.MainNavigateActivity;
import com.zennemex.allvideo.fastvideodownloader.navigate.widget.FloatingWidget;
import com.zennemex.allvideo.fastvideodownloader.repository.Media_Library_Repository;
import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfo;
import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfoRepositorySingleton;

import app.util.DownloadEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Videos found on a page (resources and script results), checked for size on a local server,
 * light the floating button; the dialog lists them and hands a tapped one to the download queue.
 */
@RunWith(RobolectricTestRunner.class)
public class FoundVideosTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MockWebServer server;
    private ActivityController<MainNavigateActivity> controller;
    private MainNavigateActivity activity;
    private WebView webView;

    @Before
    public void openPage() throws Exception {
        // A new server per test means a new port, so URLs built by url() differ from one test to
        // the next.
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // /v<kb>/name.mp4 answers a video of <kb> KB
                String[] parts = request.getPath().split("/");
                // Worked example: "/v300/big.mp4" splits into "", "v300" and "big.mp4", so kb is
                // 300. "/page.html" gives "page.html", which doesn't start with v, so it is served
                // as 1 KB.
                int kb = parts[1].startsWith("v") ? Integer.parseInt(parts[1].substring(1)) : 1;
                return new MockResponse().setBody(new Buffer().write(served(kb)));
            }
        });
        server.start();
        // The repository is a singleton that outlives a single test, so found videos left by an
        // earlier test are removed before the activity starts.
        UrlInfoRepositorySingleton.INSTANCE.deleteAllUrlInfo();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 1024 MB is enough for every video served here; the free-space test lowers it to 0 after
        // setup.
        setFreeSpaceMb(1024);
        controller = Robolectric.buildActivity(MainNavigateActivity.class).setup();
        activity = controller.get();
        // The static webViewAttached is filled in through looper work once the browser has its
        // WebView, so the test waits for it rather than reading it straight away.
        waitFor(() -> BrowserClient.webViewAttached != null);
        webView = BrowserClient.webViewAttached;
        loadPage("/page.html");
    }

    @After
    public void closeAll() throws Exception {
        controller.pause().stop().destroy();
        idle();
        Thread.sleep(300);
        // These statics live in the shared JVM, so a stale WebView or last URL would carry into
        // the next test.
        BrowserClient.webViewAttached = null;
        BrowserClient.mLastLoadedUrl = "";
        server.shutdown();
        if (DownloadVideoDatabase.instance != null) {
            DownloadVideoDatabase.instance.close();
        }
        // Closing and destroying the database singleton makes the next test's getInstance build a
        // new database.
        DownloadVideoDatabase.Companion.destroyInstance();
    }

    @Test
    public void resourceVideoLightsButtonListsItAndTapQueuesIt() {
        BrowserClient client = (BrowserClient) shadowOf(webView).getWebViewClient();
        // Three resources go in: a 10 KB mp4, a 300 KB mp4 and a 300 KB css. The dialog later
        // lists only big.mp4, so the small video and the stylesheet are both left out.
        client.onLoadResource(webView, url("/v10/small.mp4"));
        client.onLoadResource(webView, url("/v300/big.mp4"));
        client.onLoadResource(webView, url("/v300/style.css"));
        // A click listener on the floating button is the tests' sign that the button is lit,
        // meaning at least one video was found.
        waitFor(() -> floating().hasOnClickListeners());

        floating().performClick();
        idle();
        RecyclerView rows = dialogRows();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("big.mp4", ((TextView) row(rows, 0).findViewById(R.id.name)).getText().toString());

        row(rows, 0).performClick();
        idle();
        // A tapped row closes the dialog, so no UrlFoundDialog fragment remains.
        assertNull(dialog());
        waitFor(() -> queuedUrls().size() == 1);
        assertEquals(url("/v300/big.mp4"), queuedUrls().get(0));
        // With its only video handed on, the button loses its listener again.
        assertFalse(floating().hasOnClickListeners());
    }

    @Test
    public void scriptResultsReachDialogLargestFirstAndDownloadAllQueuesEvery() {
        CustomJavaScriptInterface javaMethod = (CustomJavaScriptInterface) shadowOf(webView).getJavascriptInterface("JavaMethod");
        // The JSON maps a quality label to a URL: 360p points at 200 KB and 720p at 600 KB.
        javaMethod.getMap("{\"360p\":\"" + url("/v200/low.mp4") + "\",\"720p\":\"" + url("/v600/high.mp4") + "\"}");
        waitFor(() -> foundCount() == 2 && floating().hasOnClickListeners());

        floating().performClick();
        idle();
        RecyclerView rows = dialogRows();
        assertEquals(2, rows.getAdapter().getItemCount());
        // Rows are ordered largest first and named after the quality label plus ".mp4", so row 0
        // is "720p.mp4", not "high.mp4".
        assertEquals("720p.mp4", ((TextView) row(rows, 0).findViewById(R.id.name)).getText().toString());

        dialog().getView().findViewById(R.id.buttonDownloadAll).performClick();
        idle();
        assertNull(dialog());
        waitFor(() -> queuedUrls().size() == 2);
    }

    @Test
    public void takingTheLastVideoAfterThePageFinishedDownloadsItAndButtonGoesOff() throws Exception {
        ((BrowserClient) shadowOf(webView).getWebViewClient()).onPageFinished(webView, url("/page.html"));
        // The page is marked finished before the script result arrives, so the video is found on a
        // page that has already finished loading.
        idle();
        CustomJavaScriptInterface javaMethod = (CustomJavaScriptInterface) shadowOf(webView).getJavascriptInterface("JavaMethod");
        javaMethod.getMap("{\"720p\":\"" + url("/v300/clip.mp4") + "\"}");
        waitFor(() -> foundCount() == 1 && floating().hasOnClickListeners());

        floating().performClick();
        idle();
        row(dialogRows(), 0).performClick();
        idle();
        assertNull(dialog());
        // The downloaded file is expected in the user path, under the last segment of the video's
        // URL.
        File file = new File(new Media_Library_Repository(app).getUserPath(), "clip.mp4");
        // 300 × 1024 = 307200 bytes, the full body served for /v300, so the wait ends only once
        // the download is complete.
        waitFor(() -> file.length() == 300 * 1024);
        assertArrayEquals(served(300), Files.readAllBytes(file.toPath()));
        assertFalse(floating().hasOnClickListeners());
    }

    @Test
    public void tooLittleFreeSpaceShowsDialogAndQueuesNothing() {
        // With 0 MB, blocks is 0, so setFreeSpaceMb registers 1 total block and 0 free or
        // available blocks.
        setFreeSpaceMb(0);
        ((BrowserClient) shadowOf(webView).getWebViewClient()).onLoadResource(webView, url("/v300/big.mp4"));
        waitFor(() -> floating().hasOnClickListeners());
        floating().performClick();
        idle();
        row(dialogRows(), 0).performClick();
        idle();

        // The newest dialog is the no-space alert. The found-videos dialog stays open, nothing is
        // queued and the video remains found.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.no_free_space), ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
        assertTrue(dialog() != null);
        assertEquals(0, queuedUrls().size());
        assertEquals(1, foundCount());
    }

    @Test
    public void anotherPageEmptiesListAndButtonGoesOff() {
        ((BrowserClient) shadowOf(webView).getWebViewClient()).onLoadResource(webView, url("/v300/big.mp4"));
        waitFor(() -> floating().hasOnClickListeners());

        loadPage("/other.html");
        // This is checked right after loadPage, whose idle has already run the main-looper work
        // that the new page triggered.
        assertEquals(0, foundCount());
        assertFalse(floating().hasOnClickListeners());
    }

    @Test
    public void thumbnailCacheGivesUpOldFramesOnceTheyFillItsBytes() throws Exception {
        // Results are posted through a main-looper handler, so waitFor's idling delivers them to
        // the listener.
        ThumbnailDownloader<String> loader = new ThumbnailDownloader<>(new Handler(Looper.getMainLooper()));
        List<Bitmap> shown = new ArrayList<>();
        // Bitmaps are collected in delivery order, so index 6 is the seventh frame shown.
        loader.setThumbnailDownloadListener((row, bitmap) -> shown.add(bitmap));
        loader.start();
        // a message handled on the loader's thread: it has made its request handler
        CountDownLatch ready = new CountDownLatch(1);
        new Handler(loader.getLooper()).post(ready::countDown);
        // The test thread blocks here until the loader's thread has run the posted message.
        ready.await();
        // six frames of 4 MB, more than the cache's 20 MB
        for (int i = 0; i < 6; i++) {
            // Each frame is 1024 × 1024 ARGB_8888 at 4 bytes per pixel, which is 4,194,304 bytes.
            frame(url("/v1/" + i + ".mp4"), 1024);
            loader.queueThumbnail("row" + i, url("/v1/" + i + ".mp4"));
        }
        waitFor(() -> shown.size() == 6);

        // the full cache let the first frame go, so its video is read again
        frame(url("/v1/0.mp4"), 512);
        // The frame is re-registered at half the height, so a bitmap of height 512 can only come
        // from reading the video again, not from the cache.
        loader.queueThumbnail("row0", url("/v1/0.mp4"));
        waitFor(() -> shown.size() == 7);
        assertEquals(512, shown.get(6).getHeight());
        // quit stops the loader thread's looper so the thread ends with the test.
        loader.quit();
    }

    private static void frame(String videoUrl, int height) {
        ShadowMediaMetadataRetriever.addFrame(videoUrl, new HashMap<>(), 1000000, Bitmap.createBitmap(1024, height, Bitmap.Config.ARGB_8888));
    }

    private static byte[] served(int kb) {
        byte[] body = new byte[kb * 1024];
        for (int i = 0; i < body.length; i++) {
            // Each byte holds its index cast to a byte, giving a repeating 256-byte pattern rather
            // than zeros. Missing or misplaced data therefore usually fails assertArrayEquals.
            body[i] = (byte) i;
        }
        return body;
    }

    private void loadPage(String path) {
        webView.loadUrl(url(path));
        // Robolectric's WebView loads nothing, so the chrome client's progress callback is called
        // by hand to let the browser react to the new page.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 10);
        idle();
    }

    private String url(String path) {
        return server.url(path).toString();
    }

    private static void setFreeSpaceMb(int mb) {
        String path = new Media_Library_Repository(RuntimeEnvironment.getApplication()).getUserPath();
        // The megabytes are turned into bytes (mb × 1048576) and divided by the shadow's block
        // size to get a block count.
        int blocks = mb * 1024 * 1024 / ShadowStatFs.BLOCK_SIZE;
        // The total is one block more than free and available, so even 0 MB still registers a
        // volume of one block.
        ShadowStatFs.registerStats(path, blocks + 1, blocks, blocks);
    }

    private FloatingWidget floating() {
        return (FloatingWidget) activity.findViewById(R.id.floatingActionButton);
    }

    private int foundCount() {
        LiveData<List<UrlInfo>> all = UrlInfoRepositorySingleton.INSTANCE.getAllUrlInfo();
        // The empty observer makes the LiveData active so it holds a value. It is removed again so
        // observers don't pile up across repeated polls.
        Observer<List<UrlInfo>> observer = list -> { };
        all.observeForever(observer);
        int count = all.getValue().size();
        all.removeObserver(observer);
        return count;
    }

    /**
     * Returns null once the dialog has been dismissed, which the tests assert after a tap.
     */
    private UrlFoundDialog dialog() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UrlFoundDialog) {
                return (UrlFoundDialog) fragment;
            }
        }
        return null;
    }

    private RecyclerView dialogRows() {
        RecyclerView rows = (RecyclerView) dialog().getView().findViewById(R.id.recyclerUrls);
        rows.measure(0, 0);
        // RecyclerView binds view holders only after a measure and layout. With fixed 1000 × 2000
        // bounds, row() can find holders by adapter position.
        rows.layout(0, 0, 1000, 2000);
        return rows;
    }

    private static android.view.View row(RecyclerView rows, int position) {
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The videos handed on to download: still in the queue, or already taken from it into the download engine. */
    private List<String> queuedUrls() {
        List<String> urls = new ArrayList<>();
        Cursor cursor = DownloadVideoDatabase.Companion.getInstance(app).getOpenHelper().getReadableDatabase()
                .query("SELECT url FROM video_progress_table");
        while (cursor.moveToNext()) {
            urls.add(cursor.getString(0));
        }
        cursor.close();
        // The engine's group covers videos already taken from the table. idle() then runs
        // main-looper work, so a callback delivered there has added its URLs before the list is
        // returned.
        MainNavigateActivity.accessFetch(activity).getDownloadsInGroup(ScreenDownloadFragment.DOWNLOAD_GROUP, downloads -> {
            for (DownloadEntry download : downloads) {
                urls.add(download.getUrl());
            }
        });
        idle();
        return urls;
    }

    private static void idle() {
        // This runs only tasks already posted to the main looper. Work on background threads needs
        // waitFor's repeated idling instead.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
