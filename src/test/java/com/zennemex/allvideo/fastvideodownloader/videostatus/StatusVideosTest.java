/*
 * Runs the status-video screens under Robolectric against a local AppServer that serves files from
 * a fresh temporary directory. The directory holds a provider file for the list API, two
 * categories, and eight videos whose byte sizes, 20000 plus the ID, identify them once downloaded.
 * Tests open the list from the FirstActivity hub and wait on background loads with a local polling
 * waitFor. They exercise paging, search, a failed page, the video pager's players, download, share
 * and delete in My Downloads, rotation, and the offline dialog. Shared static state in
 * Ads_kye_glob, such as the server URL, download directory, list URL and video list, is set up
 * before each test or by the test itself.
 */
package com.zennemex.allvideo.fastvideodownloader.videostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.zennemex.allvideo.fastvideodownloader.Ads_kye_glob;
import com.zennemex.allvideo.fastvideodownloader.FirstActivity;
import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.model.VideosData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class StatusVideosTest
{
    private AppServer server;
    private File data;

    @Before
    public void startServer() throws Exception
    {
        // A new directory per test, so files written by one test never reach another.
        data = Files.createTempDirectory("server").toFile();
        new File(data, "status").mkdirs();
        // The list API entry uses the same {server} placeholder as the Thumb and Video entries
        // below.
        Files.write(new File(data, "status/provider.json").toPath(), "{\"APIlinks\":[{\"VideoStatusAPI\":\"{server}videolist\"}]}".getBytes());
        Files.write(new File(data, "status/categories.json").toPath(), "[{\"Index Number\":1,\"Category\":\"Latest\"},{\"Index Number\":2,\"Category\":\"Love\"}]".getBytes());
        StringBuilder videos = new StringBuilder("[");
        // Index Number is i % 2 + 1, so even IDs (2, 4, 6, 8) go to category 1, Latest, and odd
        // IDs (1, 3, 5, 7) to category 2, Love. For example, i = 3 gives 3 % 2 + 1 = 2.
        for (int i = 1; i <= 8; i++)
        {
            // Each file is 20000 + i bytes, so v1.mp4 is 20001 bytes. A downloaded file's length
            // then shows which video it is and that it is complete.
            Files.write(new File(data, "v" + i + ".mp4").toPath(), new byte[20000 + i]);
            videos.append(i > 1 ? "," : "").append("{\"Index Number\":").append(i % 2 + 1).append(",\"ID\":").append(i)
                    .append(",\"Title\":\"Video ").append(i).append("\",\"Thumb\":\"{server}t.png\",\"Video\":\"{server}v").append(i).append(".mp4\"}");
        }
        Files.write(new File(data, "status/videos.json").toPath(), videos.append("]").toString().getBytes());
        // Port 0 lets the server take any free port. Its actual URL comes from server.url().
        server = AppServer.start(data, 0);
        Ads_kye_glob.useServer(server.url());
        // Downloads go to a new directory under external storage, so each test starts with no
        // saved videos.
        Ads_kye_glob.APP_DIRECTORY = Files.createTempDirectory(Environment.getExternalStorageDirectory().toPath(), "status").toString();
    }

    @After
    public void stopServer() throws Exception
    {
        server.stop();
    }

    /**
     * Polls at most 500 times. Each pass sleeps 20 ms and moves the main looper's clock 20 ms, so
     * posted and delayed UI work runs, about 10 s in all. The final assert fails the test if the
     * condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException
    {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++)
        {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    private static Categoryitem_Fragment tab(MainActivity main, int i)
    {
        CustomViewPager pager = main.findViewById(R.id.viewpager);
        // instantiateItem hands back the fragment the pager already holds for that page, so its
        // list can be inspected.
        return (Categoryitem_Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, i);
    }

    private static MainActivity openFromHub()
    {
        FirstActivity hub = Robolectric.buildActivity(FirstActivity.class).setup().get();
        hub.findViewById(R.id.status_videos).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        // The hub's status button must start MainActivity. Robolectric does not launch it, so it
        // is built from the recorded intent.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void tabsPagesSearchAndAnExpiredToken() throws Exception
    {
        MainActivity main = openFromHub();
        TabLayout tabs = main.findViewById(R.id.tablayout);
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("Latest", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("Love", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ad_txt).getVisibility());

        // The first category is asked for as "0": all eight videos, six a page.
        RecyclerView list = tab(main, 0).recyclerview;
        // Six items is the first page.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // Tokens expire before the second page is requested. The page still has to arrive, as the
        // wait below shows.
        server.expireTokens();
        // Scrolling far past the end asks for the next page.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        // After page 2 the fragment's page counter is 2.
        assertEquals(2, tab(main, 0).currentPage);
        RecyclerView love = tab(main, 1).recyclerview;
        // The Love tab holds only the four odd IDs.
        waitFor(() -> love.getAdapter().getItemCount() == 4);

        main.findViewById(R.id.serch).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.serch_lay).getVisibility());
        // The search applies to both tabs, and "video 2" matches the title Video 2. Latest keeps
        // one row, and Love, which has only odd IDs, is left empty.
        MainActivity.edit_serch.setText("video 2");
        waitFor(() -> list.getAdapter().getItemCount() == 1 && love.getAdapter().getItemCount() == 0);

        // The first back closes the search and restores the full list. The second finishes the
        // screen.
        main.onBackPressed();
        assertEquals(View.GONE, main.findViewById(R.id.serch_lay).getVisibility());
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aPageThatFailsLoadsOnTheNextScroll() throws Exception
    {
        MainActivity main = openFromHub();
        waitFor(() -> ((TabLayout) main.findViewById(R.id.tablayout)).getTabCount() == 2);
        RecyclerView list = tab(main, 0).recyclerview;
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // The list URL is saved, then pointed at a local port where the page request is expected
        // to fail.
        String pages = Ads_kye_glob.main_video_url;
        Ads_kye_glob.main_video_url = "http://127.0.0.1:9/videolist";
        list.scrollBy(0, 100000);
        View loadMore = ((View) list.getParent()).findViewById(R.id.rv_load_more);
        // The load-more row appears while the request is in flight and is hidden again once it
        // fails.
        assertEquals(View.VISIBLE, loadMore.getVisibility());
        waitFor(() -> loadMore.getVisibility() == View.GONE);

        // With the URL restored, scrolling up and back down requests the failed page again, and it
        // loads.
        Ads_kye_glob.main_video_url = pages;
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
    }

    @Test
    public void searchTypedBeforeTheFirstPageAndPagesLoadedWhileSearching() throws Exception
    {
        // Every response blocks on this latch until the search text is typed, so both first pages
        // arrive while a search is active.
        CountDownLatch firstPages = new CountDownLatch(1);
        MockWebServer pages = new MockWebServer();
        pages.setDispatcher(new Dispatcher()
        {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException
            {
                firstPages.await();
                // The currentpage header picks the page. Page 1 holds six Love titles. Page 2
                // holds Love 7 and one non-matching title, Sad 8.
                String titles = "1".equals(request.getHeader("currentpage")) ? "Love 1,Love 2,Love 3,Love 4,Love 5,Love 6" : "Love 7,Sad 8";
                // Each comma becomes a record separator, so "Love 1,Love 2" becomes the records
                // {"Title":"Love 1"},{"Title":"Love 2"} inside Data.
                return new MockResponse().setBody("{\"Total Records\":8,\"Records/Page\":6,\"Total Pages\":2,\"Data\":[{\"Title\":\""
                        + titles.replace(",", "\"},{\"Title\":\"") + "\"}]}");
            }
        });
        // The provider file is rewritten before the screen opens, so the list API points at this
        // mock server instead.
        Files.write(new File(data, "status/provider.json").toPath(), ("{\"APIlinks\":[{\"VideoStatusAPI\":\"" + pages.url("/videolist") + "\"}]}").getBytes());
        MainActivity main = openFromHub();
        // Two requests, one per tab, both held by the latch.
        waitFor(() -> pages.getRequestCount() == 2);
        RecyclerView list = tab(main, 0).recyclerview;
        main.findViewById(R.id.serch).performClick();
        MainActivity.edit_serch.setText("love");
        firstPages.countDown();
        // All six page-1 titles contain "love" in some case.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        MainActivity.edit_serch.setText("love 1");
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        MainActivity.edit_serch.setText("love");
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // While still searching "love", page 2 adds only Love 7, giving 7 rows. Sad 8 is filtered
        // out.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        main.onBackPressed();
        // Leaving search shows all eight loaded records.
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        pages.shutdown();
    }

    @Test
    public void playDownloadAndDeleteInMyDownloads() throws Exception
    {
        MainActivity main = openFromHub();
        waitFor(() -> ((TabLayout) main.findViewById(R.id.tablayout)).getTabCount() == 2);
        RecyclerView list = tab(main, 0).recyclerview;
        // Also waits until row 1 has a laid-out view holder to click.
        waitFor(() -> list.getAdapter().getItemCount() == 6 && list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The clicked row's data, read from the shared list at the same position.
        VideosData video = Ads_kye_glob.videoList.get(1);

        Video_Activity videos = Robolectric.buildActivity(Video_Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View page = null;
        // Only the page whose scrollpos is 1, the one opened, may be playing. Every other page's
        // player must have playWhenReady false.
        for (Fragment f : videos.getSupportFragmentManager().getFragments())
        {
            if (((User_Video_Fragment) f).scrollpos == 1)
            {
                page = f.getView();
            }
            else
            {
                assertFalse(((PlayerView) f.getView().findViewById(R.id.videoview)).getPlayer().getPlayWhenReady());
            }
        }
        Player player = ((PlayerView) page.findViewById(R.id.videoview)).getPlayer();
        assertEquals(video.getVideo(), player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(player.getPlayWhenReady());
        // Each tap on the layout toggles playback. The play icon is shown while paused.
        page.findViewById(R.id.layout).performClick();
        assertFalse(player.getPlayWhenReady());
        assertEquals(View.VISIBLE, page.findViewById(R.id.play).getVisibility());
        page.findViewById(R.id.layout).performClick();
        assertTrue(player.getPlayWhenReady());

        // The download is saved as the title plus .mp4 in APP_DIRECTORY.
        File file = new File(Ads_kye_glob.APP_DIRECTORY, video.getTitle() + ".mp4");
        page.findViewById(R.id.download).performClick();
        // A length of 20000 + ID confirms the whole file for this video was written.
        waitFor(() -> file.length() == 20000 + video.getID());
        // The first shown dialog must close once the download ends.
        waitFor(() -> !ShadowDialog.getShownDialogs().get(0).isShowing());
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "video/*");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName target = new ComponentName("com.example.share", "Share");
        shadowOf(videos.getPackageManager()).addActivityIfNotPresent(target);
        shadowOf(videos.getPackageManager()).addIntentFilterForActivity(target, send);
        page.findViewById(R.id.share).performClick();
        // The started intent wraps the send intent in EXTRA_INTENT. Its stream Uri must come from
        // the app's file provider authority.
        Uri shared = shadowOf(videos).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(videos.getString(R.string.file_provider_authority), shared.getAuthority());

        main.findViewById(R.id.download_vd).performClick();
        MyVideoActivity mine = Robolectric.buildActivity(MyVideoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView saved = mine.findViewById(R.id.recycler_view);
        // Measure and layout are run by hand so the RecyclerView creates view holders to inspect.
        saved.measure(0, 0);
        saved.layout(0, 0, 480, 800);
        assertEquals(1, saved.getAdapter().getItemCount());
        View row = saved.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(video.getTitle() + ".mp4", ((TextView) row.findViewById(R.id.list_item_video_title)).getText().toString());
        // Deleting and confirming must remove both the file and the row, leaving the empty view
        // visible.
        row.findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals(0, saved.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void myDownloadsTakesTheSameAdapterAgain()
    {
        MyVideoActivity mine = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        RecyclerView saved = mine.findViewById(R.id.recycler_view);
        // Setting the same adapter again must still leave the empty view showing with no
        // downloads.
        saved.setAdapter(saved.getAdapter());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.empty_view).getVisibility());
    }

    private void threeVideos()
    {
        // Replaces the shared list with three videos served by the local server, titled Video 1 to
        // Video 3.
        Ads_kye_glob.videoList = new ArrayList<>();
        for (int i = 1; i <= 3; i++)
        {
            VideosData video = new VideosData();
            video.setTitle("Video " + i);
            video.setVideo(server.url() + "v" + i + ".mp4");
            Ads_kye_glob.videoList.add(video);
        }
    }

    @Test
    public void videoPagesReleaseTheirPlayers()
    {
        threeVideos();
        // Opens the pager at position 1, the middle of three videos.
        ActivityController<Video_Activity> videos = Robolectric.buildActivity(Video_Activity.class, new Intent().putExtra("position", 1)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Back on the screen, the current page builds a new player.
        videos.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        videos.pause().stop().destroy();
        // Each player that is not released still listens for volume changes.
        int players = 0;
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
        {
            players += receiver.getIntentFilter().hasAction("android.media.VOLUME_CHANGED_ACTION") ? 1 : 0;
        }
        // Zero receivers means every player built across the restart was released by destroy.
        assertEquals(0, players);
    }

    @Test
    public void videoPagesKeepTheirPlaceOnRotation()
    {
        threeVideos();
        ActivityController<Video_Activity> videos = Robolectric.buildActivity(Video_Activity.class, new Intent().putExtra("position", 0)).setup();
        ((CustomViewPager) videos.get().findViewById(R.id.video_pager)).setCurrentItem(2);
        videos.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((CustomViewPager) videos.get().findViewById(R.id.video_pager)).getCurrentItem());
    }

    @Test
    public void aDownloadFinishingAfterRotation() throws Exception
    {
        threeVideos();
        ActivityController<Video_Activity> videos = Robolectric.buildActivity(Video_Activity.class, new Intent().putExtra("position", 0)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : videos.get().getSupportFragmentManager().getFragments())
        {
            if (((User_Video_Fragment) f).scrollpos == 0)
            {
                // Starts the download for page 0, then the activity is recreated while it runs.
                f.getView().findViewById(R.id.download).performClick();
            }
        }
        videos.recreate();
        waitFor(() -> !ShadowDialog.getShownDialogs().get(0).isShowing());
        // Video 1 is v1.mp4, so the full file is 20001 bytes.
        assertEquals(20001, new File(Ads_kye_glob.APP_DIRECTORY, "Video 1.mp4").length());
    }

    @Test
    public void offlineTheVideoPageShowsTheOfflineDialog()
    {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device appear offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        VideosData video = new VideosData();
        video.setTitle("Offline");
        Ads_kye_glob.videoList = new ArrayList<>();
        Ads_kye_glob.videoList.add(video);

        Activity videos = Robolectric.buildActivity(Video_Activity.class, new Intent().putExtra("position", 0)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the offline dialog must finish the video screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.okk).performClick();
        assertTrue(videos.isFinishing());
    }
}
