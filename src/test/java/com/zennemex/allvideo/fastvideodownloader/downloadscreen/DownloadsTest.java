/*
 * Robolectric tests of the download path behind the browser screen. Each test points the user
 * folder at a temporary directory and inserts a Video_Progress row through
 * VideoProgressRepository, the way a queued video arrives. It then waits for the engine to fetch
 * the file from a MockWebServer, write it and update the downloads screen. The cases are a
 * completed download with its media-scan broadcast, duplicate names getting a "(1)" suffix, an
 * HTTP 500 failure, and a folder that cannot be created. Teardown shuts the server and drops the
 * Room singleton so each test gets a new database.
 */
package com.zennemex.allvideo.fastvideodownloader.downloadscreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.db.DownloadVideoDatabase;
import com.zennemex.allvideo.fastvideodownloader.db.entity.Video_Progress;
import com.zennemex.allvideo.fastvideodownloader.navigate.MainNavigateActivity;
import com.zennemex.allvideo.fastvideodownloader.repository.Media_Library_Repository;
import com.zennemex.allvideo.fastvideodownloader.repository.VideoProgressRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Downloads through the browser screen: a queued video (as the found-videos dialog queues it) is
 * downloaded by the engine from a local server and shown on the downloads screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * JUnit's TemporaryFolder creates a fresh directory per test and deletes it afterwards, so
     * files from one test never meet another's.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    /**
     * 200,000 bytes is big enough that the throttled response arrives over several chunks.
     */
    private final byte[] video = new byte[200_000];
    private ActivityController<MainNavigateActivity> controller;
    private MainNavigateActivity activity;

    @Before
    public void start() throws Exception {
        for (int i = 0; i < video.length; i++) {
            // Multiplying by 31 gives a varying pattern: i = 9 gives 279, which is stored as 23. A
            // byte written at the wrong offset will usually break the array comparison.
            video[i] = (byte) (i * 31);
        }
        server.start();
        controller = Robolectric.buildActivity(MainNavigateActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stop() throws Exception {
        controller.pause().stop().destroy();
        server.shutdown();
        if (DownloadVideoDatabase.instance != null) {
            DownloadVideoDatabase.instance.close();
        }
        DownloadVideoDatabase.Companion.destroyInstance();
    }

    private void queue(String path, File folder) {
        // The user path is set before the row is inserted, so the download started by the insert
        // writes into the given folder.
        new Media_Library_Repository(app).setUserPath(folder.getAbsolutePath());
        // The stored URL is the server's absolute URL for the path, so the engine's request
        // reaches this test's server.
        new VideoProgressRepository(app).insert(new Video_Progress(server.url(path).toString(), 0.2, "video", null, null));
    }

    private void openDownloads() {
        // The bottom-bar item lay3 opens the downloads screen; idling lets its fragment attach.
        activity.findViewById(R.id.lay3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(String what, BooleanSupplier check) throws InterruptedException {
        // Each round idles the main looper, then sleeps 20 ms, for up to 15 s in all.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (check.getAsBoolean()) {
                return;
            }
        }
        fail("timed out waiting for " + what);
    }

    private String rowState(int position) {
        RecyclerView recycler = activity.getDownloadFragment().getView().findViewById(R.id.downloadRecycler);
        recycler.measure(0, 0);
        // Layout with fixed 1080 × 1920 bounds binds view holders so a row's state text can be
        // read.
        recycler.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        // Returns null while the row isn't bound yet, so waitFor keeps polling instead of
        // throwing.
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.downloadState)).getText().toString();
    }

    @Test
    public void queuedVideoDownloadsIntoTheFolderAndIsListedAgain() throws Exception {
        File folder = new File(temp.getRoot(), "VideoDownloader");
        // The throttle sends 50,000 bytes every 100 ms: 200,000 bytes is four chunks, so the row
        // appears while the download is still running.
        server.enqueue(new MockResponse().setBody(new Buffer().write(video)).throttleBody(50_000, 100, TimeUnit.MILLISECONDS));
        openDownloads();
        // The empty view shows before anything is queued; it switches to GONE once a row exists.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyDownloads).getVisibility());
        queue("/media/clip.mp4", folder);

        waitFor("the row", () -> activity.getDownloadScreenAdapter().getItemCount() == 1);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.start_download)));
        assertEquals(View.GONE, activity.findViewById(R.id.emptyDownloads).getVisibility());
        waitFor("completion", () -> "Completed 100%".equals(rowState(0)));
        assertTrue(ShadowToast.showedToast("Download complete"));
        File file = new File(folder, "clip.mp4");
        assertArrayEquals(video, Files.readAllBytes(file.toPath()));
        // The single request recorded for the first download must carry the queued path unchanged.
        assertEquals("/media/clip.mp4", server.takeRequest().getPath());
        // Broadcast 0 is expected to be the media-scanner request for the finished file.
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());

        // The same video again gets a name of its own, and both stay listed on a new screen.
        server.enqueue(new MockResponse().setBody("second"));
        // The same URL again: clip.mp4 already exists, so the new file becomes clip(1).mp4. Its
        // length of 6 is the byte count of "second".
        queue("/media/clip.mp4", folder);
        waitFor("the second file", () -> new File(folder, "clip(1).mp4").length() == 6);
        // Leaving through lay1 removes the downloads fragment; reopening must rebuild both rows
        // from stored data.
        activity.findViewById(R.id.lay1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, activity.getDownloadFragment());
        openDownloads();
        waitFor("the listed rows", () -> activity.getDownloadScreenAdapter().getItemCount() == 2);
    }

    @Test
    public void twoVideosOfOneNameQueuedTogetherGetFilesOfTheirOwn() throws Exception {
        File folder = new File(temp.getRoot(), "VideoDownloader");
        // Echoing the request path as the body shows which URL each file came from.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath());
            }
        });
        new Media_Library_Repository(app).setUserPath(folder.getAbsolutePath());
        // Both rows are inserted in one call, so the two downloads of the same name start
        // together.
        new VideoProgressRepository(app).insert(Arrays.asList(
                new Video_Progress(server.url("/first/clip.mp4").toString(), 0.2, "video", null, null),
                new Video_Progress(server.url("/second/clip.mp4").toString(), 0.2, "video", null, null)));

        File first = new File(folder, "clip.mp4");
        File second = new File(folder, "clip(1).mp4");
        // "/first/clip.mp4" is 15 bytes and "/second/clip.mp4" is 16, so the lengths show each
        // file is complete.
        waitFor("both files", () -> first.length() == 15 && second.length() == 16);
        assertEquals("/first/clip.mp4", new String(Files.readAllBytes(first.toPath())));
        assertEquals("/second/clip.mp4", new String(Files.readAllBytes(second.toPath())));
    }

    @Test
    public void serverErrorEndsTheRowFailed() throws Exception {
        // A 500 response makes the row end in the "Failed" state.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("broken"));
        openDownloads();
        queue("/media/broken.mp4", temp.getRoot());
        waitFor("the failed row", () -> activity.getDownloadScreenAdapter().getItemCount() == 1 && "Failed".equals(rowState(0)));
    }

    @Test
    public void folderThatCannotBeMadeShowsTheDirectoryDialog() throws Exception {
        // newFile creates a plain file, so a VideoDownloader folder cannot be made under it.
        File notAFolder = temp.newFile("plain");
        queue("/media/clip.mp4", new File(notAFolder, "VideoDownloader"));
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.error_message_not_correct_directory),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No request reaches the server when the folder fails.
        assertEquals(0, server.getRequestCount());
    }
}
