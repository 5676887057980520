/*
 * Robolectric tests of the status saver. FirstActivity opens Story_Activity, which asks for
 * storage read permission and then shows three tabs (videos, images and saved) built from a
 * statuses folder on fake external storage. A status is saved from its viewer into a
 * VideoDownloader folder under Downloads, in StatusImages or StatusVideos. It is then listed in
 * the saved tab, opened, shared and deleted. Each status file holds its own name as bytes, so a
 * copy can be checked by its content. The last test checks Utils.getImageContentUri against a stub
 * media provider.
 */
package com.zennemex.allvideo.fastvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zennemex.allvideo.fastvideodownloader.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest
{
    private File statuses;
    private File saved;

    /** Counts the media scans; Robolectric's own shadow keeps only the set of scanned paths. */
    @Implements(MediaScannerConnection.class)
    public static class CountingScanner
    {
        /**
         * The counter is static, so it lives across tests in the process; the test that uses it
         * resets it first.
         */
        static int scans;

        /**
         * Replaces the real scan, so no scan happens and the callback is never called.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback)
        {
            scans++;
        }
    }

    @Before
    public void statusFolder() throws Exception
    {
        // Storage is mounted before each test; one test then unmounts it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Granted up front so that Story_Activity shows its tabs without asking, except in the
        // test that denies it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The folder the tabs read statuses from; each test creates its files in it.
        statuses = new File(Environment.getExternalStorageDirectory(), "Whatsapp/Media/.Statuses");
        statuses.mkdirs();
        // Only a path: the app creates this folder and its subfolders when it saves.
        saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VideoDownloader");
    }

    private void addStatuses(String... names) throws Exception
    {
        for (String name : names)
        {
            Files.write(new File(statuses, name).toPath(), name.getBytes());
        }
    }

    /** Opens the status saver on tab `page` and returns the list of that tab. */
    private RecyclerView tab(Story_Activity story, int page, int listId)
    {
        ((ViewPager) story.findViewById(R.id.viewpager)).setCurrentItem(page);
        // Lets the pager create and attach the tab's fragment.
        shadowOf(Looper.getMainLooper()).idle();
        // Tabs beside the current one may exist too, so the fragment is picked by the view it
        // holds. This works only if listId belongs to one tab.
        View tab = story.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().findViewById(listId) != null).findFirst().get().getView();
        RecyclerView list = tab.findViewById(listId);
        // Measuring and laying out at 480 by 800 makes the list bind its rows, so
        // findViewHolderForAdapterPosition returns holders.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    private Story_Activity story()
    {
        return Robolectric.buildActivity(Story_Activity.class).setup().get();
    }

    @Test
    public void theHubOpensTheStatusSaverWhichAsksForStorageBeforeShowingTabs()
    {
        FirstActivity hub = Robolectric.buildActivity(FirstActivity.class).setup().get();
        hub.findViewById(R.id.status_saver).performClick();
        assertEquals(Story_Activity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Story_Activity story = story();
        ViewPager pager = story.findViewById(R.id.viewpager);
        // While the permission is denied, the screen asks for it and builds no tabs.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(story).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(pager.getAdapter());
        // Robolectric shows no permission dialog, so the test delivers the grant directly with
        // request code 100.
        story.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Once the permission is granted, the pager gets three tabs, the third titled Saved.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Saved", pager.getAdapter().getPageTitle(2));
    }

    @Test
    public void theVideosTabListsTheStatusVideosAndARowOpensThePlayer() throws Exception
    {
        addStatuses("a.mp4", "b.mp4", "c.jpg");
        Story_Activity story = story();
        RecyclerView videos = tab(story, 0, R.id.video_list);
        // c.jpg is left out of the videos tab.
        assertEquals(2, videos.getAdapter().getItemCount());
        ((ViewPager) story.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        videos = tab(story, 0, R.id.video_list);
        assertEquals(2, videos.getAdapter().getItemCount());

        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(story).getNextStartedActivity();
        assertEquals(Video_Activitywp.class.getName(), play.getComponent().getClassName());
        // pass_value is 1 for a status opened here and 2 for a saved video opened from the saved
        // tab, where the download button is hidden.
        assertEquals(1, play.getIntExtra("pass_value", 0));
        assertTrue(play.getStringExtra("Vplay").startsWith(statuses.getPath()));
    }

    @Test
    @Config(shadows = CountingScanner.class)
    public void aStatusImageIsSavedFromItsPagerThenListedOpenedAndDeleted() throws Exception
    {
        CountingScanner.scans = 0;
        addStatuses("a.jpg", "b.png", "c.mp4");
        Story_Activity story = story();
        RecyclerView images = tab(story, 1, R.id.image_list);
        // c.mp4 is left out of the images tab.
        assertEquals(2, images.getAdapter().getItemCount());
        images.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(story).getNextStartedActivity();
        // The viewer is told which row was clicked.
        assertEquals(1, open.getIntExtra("Position", -1));

        ImageActivity pager = Robolectric.buildActivity(ImageActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The image pager opens on the clicked position.
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(View.VISIBLE, pager.findViewById(R.id.txtMessageAds).getVisibility());
        pager.findViewById(R.id.img_download).performClick();
        // The name is read from ImageFragment's static list rather than assumed, because the app
        // sets the list order.
        String name = ImageFragment.FilePathStrings.get(1).getImageFileName();
        File copy = new File(saved, "StatusImages/" + name);
        assertTrue(copy.exists());
        // The copy holds the same bytes as the status, which were its name.
        assertEquals(name, new String(Files.readAllBytes(copy.toPath())));
        // Saving runs exactly one media scan.
        assertEquals(1, CountingScanner.scans);
        // After saving, the download button's background is the bg_circle111 drawable.
        assertEquals(R.drawable.bg_circle111, shadowOf(pager.findViewById(R.id.img_download).getBackground()).getCreatedFromResId());
        pager.findViewById(R.id.img_share).performClick();
        Uri shared = shadowOf(pager).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        // Sharing passes a content URI, not a file path, and it ends in the saved file's name.
        assertEquals("content", shared.getScheme());
        assertTrue(shared.getPath().endsWith(name));

        // A new Story_Activity reads the saved folder afresh and lists the one copy.
        RecyclerView savedTab = tab(story(), 2, R.id.all_download_rcy);
        assertEquals(1, savedTab.getAdapter().getItemCount());
        Story_Activity host = (Story_Activity) savedTab.getContext();
        savedTab.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent view = shadowOf(host).getNextStartedActivity();
        // Opening a saved item finishes the status saver.
        assertTrue(host.isFinishing());

        Selected_Image_Activity viewer = Robolectric.buildActivity(Selected_Image_Activity.class, view).setup().get();
        viewer.findViewById(R.id.img_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Advances two seconds of looper time so that delayed work after the confirmed delete
        // runs; after that the file is gone and Story_Activity is started again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(copy.exists());
        assertEquals(Story_Activity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStatusVideoSavedFromThePlayerShowsInTheSavedTab() throws Exception
    {
        addStatuses("a.mp4");
        // Opens the player as the videos tab would for a status, with pass_value 1.
        Intent play = new Intent(RuntimeEnvironment.getApplication(), Video_Activitywp.class)
                .putExtra("type", 0).putExtra("pass_value", 1).putExtra("Vplay", new File(statuses, "a.mp4").getPath());
        Video_Activitywp player = Robolectric.buildActivity(Video_Activitywp.class, play).setup().get();
        player.findViewById(R.id.img_download).performClick();
        // Download copies the video into StatusVideos under the same name.
        assertTrue(new File(saved, "StatusVideos/a.mp4").exists());

        Story_Activity story = story();
        RecyclerView savedTab = tab(story, 2, R.id.all_download_rcy);
        assertEquals(1, savedTab.getAdapter().getItemCount());
        RecyclerView.ViewHolder tile = savedTab.findViewHolderForAdapterPosition(0);
        // A saved video tile shows the video icon.
        assertEquals(View.VISIBLE, tile.itemView.findViewById(R.id.video_icon).getVisibility());
        tile.itemView.performClick();
        Intent again = shadowOf(story).getNextStartedActivity();
        assertEquals(2, again.getIntExtra("pass_value", 0));
        player = Robolectric.buildActivity(Video_Activitywp.class, again).setup().get();
        // When opened from the saved tab, the player hides its download button.
        assertEquals(View.GONE, player.findViewById(R.id.img_download).getVisibility());
    }

    @Test
    public void anEmptyStatusFolderShowsTheEmptyTexts()
    {
        Story_Activity story = story();
        // Only opens the videos tab so that its empty text is shown; the returned list is not
        // used.
        tab(story, 0, R.id.video_list);
        assertEquals("First you seen WhatsApp Status video. You have not seen video yet.", ((TextView) story.findViewById(R.id.text)).getText().toString());
        RecyclerView savedTab = tab(story, 2, R.id.all_download_rcy);
        // With nothing saved, the saved list is hidden and the llNobookmark view is shown.
        assertEquals(View.GONE, savedTab.getVisibility());
        assertEquals(View.VISIBLE, story.findViewById(R.id.llNobookmark).getVisibility());
    }

    @Test
    public void withStorageUnmountedTheSavedTabShowsItsEmptyText()
    {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        RecyclerView savedTab = tab(story(), 2, R.id.all_download_rcy);
        // Unmounted storage also leaves the saved list hidden.
        assertEquals(View.GONE, savedTab.getVisibility());
    }

    @Test
    public void aFileOfTheVideoTableGetsItsVideoUriAndTheQueryIsClosed()
    {
        MatrixCursor row = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID});
        row.addRow(new Object[]{42});
        // Registers a stub under the media authority that answers every query with one row whose
        // _ID is 42.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider()
        {
            @Override
            public boolean onCreate() { return true; }
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return row; }
            @Override
            public String getType(Uri uri) { return null; }
            @Override
            public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        // An .mp4 file is looked up as a video. The result is the video table's external content
        // URI with 42 appended, and the cursor is closed after the lookup.
        Uri uri = Utils.INSTANCE.getImageContentUri(RuntimeEnvironment.getApplication(), new File(statuses, "a.mp4"));
        assertEquals(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "42"), uri);
        assertTrue(row.isClosed());
    }
}
