/*
 * Exercises each repository as callers use it, against the app's real database file under
 * Robolectric. Writes go through a repository, and results are read back by observing its LiveData
 * with await until a list passes a check, because the writes complete off the main thread. After
 * every test the database singleton is closed and dropped, so the next test opens a fresh instance
 * on the same file. One test races two threads for the first instance. Another writes a version 52
 * file by hand and checks that opening it migrates to 53. The preference-backed repositories are
 * checked by reading values back through a newly built repository.
 */
package com.zennemex.allvideo.fastvideodownloader.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.zennemex.allvideo.fastvideodownloader.db.DownloadVideoDatabase;
import com.zennemex.allvideo.fastvideodownloader.db.entity.GlobalNetworkType;
import com.zennemex.allvideo.fastvideodownloader.db.entity.HistoryItem;
import com.zennemex.allvideo.fastvideodownloader.db.entity.Url_Result_;
import com.zennemex.allvideo.fastvideodownloader.db.entity.Video_Downloaded;
import com.zennemex.allvideo.fastvideodownloader.db.entity.Video_Progress;
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;
import com.zennemex.allvideo.fastvideodownloader.downloadscreen.tool.LoadPath;
import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfo;
import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfoRepository;
import com.zennemex.allvideo.fastvideodownloader.searchengine.SearchEngine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.Predicate;

/**
 * The repositories as the view models call them, on the real database file.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest
{
    /**
     * Robolectric's application context; every repository and the database path below are resolved
     * from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase()
    {
        // Closing before dropping the singleton leaves no open connection when the next test, or
        // the next round of the two-thread test, builds a new instance. The null check covers
        // tests that never opened the database.
        if (DownloadVideoDatabase.instance != null) {
            DownloadVideoDatabase.instance.close();
        }
        DownloadVideoDatabase.Companion.destroyInstance();
    }

    /** Observes the LiveData until its value passes the check (the writes run on background threads). */
    private static <T> T await(LiveData<T> live, Predicate<T> check)
    {
        // The observer both keeps the LiveData observed and records deliveries, so a value only
        // counts once at least one delivery has happened while observed.
        List<T> seen = new ArrayList<>();
        Observer<T> observer = seen::add;
        live.observeForever(observer);
        try {
            // Polls for at most 10000 ms, sleeping 10 ms a pass. Each pass first idles the main
            // looper so any queued LiveData dispatch runs before the value is read.
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                T value = live.getValue();
                // A null value or one that fails the check keeps polling. For example, waiting on
                // size 2 while only the first insert has landed loops again.
                if (!seen.isEmpty() && value != null && check.test(value)) {
                    return value;
                }
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        } finally {
            // Runs on every exit, including the return, so repeated awaits on the same LiveData
            // never pile up observers.
            live.removeObserver(observer);
        }
        // fail throws an AssertionError, so the return below only satisfies the compiler.
        fail("no matching value: " + live.getValue());
        return null;
    }

    @Test
    public void historyInsertListDeleteOneAndAll()
    {
        HistoryRepository repository = new HistoryRepository(app);
        LiveData<List<HistoryItem>> all = repository.getAllHistory();
        repository.insert(new HistoryItem("https://a.example/", "A", "iconA"));
        repository.insert(new HistoryItem("https://b.example/", "B", "iconB"));
        // Rows come back in insertion order with generated ids that grow: A first, then B with the
        // larger id.
        List<HistoryItem> items = await(all, list -> list.size() == 2);
        assertEquals("https://a.example/", items.get(0).getUrl());
        assertTrue(items.get(1).getId() > items.get(0).getId());

        // Deleting by the item object read back, which carries its id, removes A and leaves only
        // B.
        repository.deleteHistoryItem(items.get(0));
        assertEquals("B", await(all, list -> list.size() == 1).get(0).getName());
        repository.deleteAllHistory();
        await(all, List::isEmpty);
    }

    @Test
    public void webTabsInsertUpdateDeleteAndDeleteAll()
    {
        WebTabRepository repository = new WebTabRepository(app);
        LiveData<List<WebTab>> all = repository.getAllWebTab();
        // Kept as a reference so the same object can be changed and passed to update and delete
        // later.
        WebTab first = new WebTab("Name", "https://a.example/", "id1", "https://a.example/", false);
        repository.insert(first);
        repository.insert(new WebTab("blank", "about:blank", "id2", "about:blank", true));
        await(all, list -> list.size() == 2);

        first.setName("Page A");
        first.setUrl("https://a.example/next");
        repository.updateWebTab(first);
        // contains goes through WebTab's equals, so this waits until a reloaded row matches the
        // changed name and URL.
        await(all, list -> list.contains(first));
        repository.deleteWebTab(first);
        // The remaining tab is the second one, the only one built with popup true.
        assertTrue(await(all, list -> list.size() == 1).get(0).getPopup());
        repository.deleteAllWebTab();
        await(all, List::isEmpty);
    }

    @Test
    public void urlResultsKeepOneRowPerUrl()
    {
        UrlResultRepository repository = new UrlResultRepository(app);
        LiveData<List<Url_Result_>> all = repository.getAllUrlResult();
        // Inserted on its own first. The list insert below repeats its URL with the name again.
        repository.insert(new Url_Result_("https://v.example/1.mp4", 0.0, "one", 2));
        repository.insert(Arrays.asList(new Url_Result_("https://v.example/1.mp4", 0.0, "again", 2),
                new Url_Result_("https://v.example/2", 0.0, "two", null)));
        // Two distinct URLs give two rows. The first row still reads one.mp4, so the later
        // same-URL row did not replace it, and the stored name comes back with .mp4 added.
        List<Url_Result_> results = await(all, list -> list.size() == 2);
        assertEquals("one.mp4", results.get(0).getName());
        // A null service is stored and read back as null, not turned into a default.
        assertEquals(null, results.get(1).getService());
        repository.deleteAllUrlResult();
        await(all, List::isEmpty);
    }

    @Test
    public void videoProgressQueue()
    {
        VideoProgressRepository repository = new VideoProgressRepository(app);
        LiveData<List<Video_Progress>> all = repository.getAllVideoProgress();
        // Size 3.456 is formatted by generateSize below as 3.46MB: two decimals with an MB suffix.
        repository.insert(new Video_Progress("https://v.example/1.mp4", 3.456, "one.mp4", null, null));
        repository.insert(Arrays.asList(new Video_Progress("https://v.example/2.mp4", 1.0, "two.mp4", null, 2),
                new Video_Progress("https://v.example/3.mp4", 2.0, "three.mp4", null, null)));
        Video_Progress first = await(all, list -> list.size() == 3).get(0);
        assertEquals("3.46MB", first.generateSize());

        first.setName("renamed.mp4");
        // first came from the database, so it carries its row id. The update targets that row, and
        // the list keeps it at position 0.
        repository.update(first);
        await(all, list -> list.get(0).getName().equals("renamed.mp4"));
        repository.deleteAllVideoProgress();
        await(all, List::isEmpty);
    }

    @Test
    public void downloadedVideosInsertDeleteListAndAll()
    {
        VideoDownloadedRepository repository = new VideoDownloadedRepository(app);
        LiveData<List<Video_Downloaded>> all = repository.getAllVideoDownloaded();
        // 1572864 bytes is 1.5 × 1048576, which generateSize shows as 1.50MB. This row is also the
        // only one with select true.
        repository.insert(new Video_Downloaded("a.mp4", 1572864L, true, "/d/a.mp4"));
        repository.insert(new Video_Downloaded("b.mp4", 10L, false, "/d/b.mp4"));
        repository.insert(new Video_Downloaded("c.mp4", 10L, false, "/d/c.mp4"));
        List<Video_Downloaded> rows = await(all, list -> list.size() == 3);
        assertTrue(rows.get(0).getSelect());
        assertEquals("1.50MB", rows.get(0).generateSize());

        // subList(0, 2) removes a.mp4 and b.mp4 in one call and leaves c.mp4.
        repository.deleteVideoDownloaded(rows.subList(0, 2));
        assertEquals("c.mp4", await(all, list -> list.size() == 1).get(0).getFile());
        repository.deleteAllVideoDownloaded();
        await(all, List::isEmpty);
    }

    @Test
    public void networkTypesInsertAndDeleteAll()
    {
        GlobalNetworkTypeRepository repository = new GlobalNetworkTypeRepository(app);
        LiveData<List<GlobalNetworkType>> all = repository.getAllGlobalNetworkTypeDao();
        repository.insert(new GlobalNetworkType(1));
        repository.insert(new GlobalNetworkType(2));
        // Index 1 is the second insert, so its type is 2.
        assertEquals(2, await(all, list -> list.size() == 2).get(1).getType());
        repository.deleteAllGlobalNetworkType();
        await(all, List::isEmpty);
    }

    @Test
    public void preferencesReadBackWhatWasWritten()
    {
        SearchEngineRepository engines = new SearchEngineRepository(app);
        // The default engine applies when nothing has been stored yet.
        assertEquals(SearchEngine.GOOGLE, engines.getSearchEngine());
        engines.setSearchEngine(SearchEngine.BING);
        // A new repository instance reads BING, so the choice is persisted and not only held in
        // the first instance.
        assertEquals(SearchEngine.BING, new SearchEngineRepository(app).getSearchEngine());

        Media_Library_Repository media = new Media_Library_Repository(app);
        // The default download folder is a VideoDownloader directory under some parent.
        assertTrue(media.getUserPath().endsWith(File.separator + "VideoDownloader"));
        media.setUserPath("/storage/chosen");
        assertEquals("/storage/chosen", media.getUserPath());
        assertEquals(LoadPath.ADD_TO_GALLERY, media.getLoadPath());
        media.setLoadPath(LoadPath.NO_ADD);
        // Read through a new instance again, to prove the load-path choice is stored.
        assertEquals(LoadPath.NO_ADD, new Media_Library_Repository(app).getLoadPath());
    }

    @Test
    public void databaseAskedForFromTwoThreadsAtOnceIsBuiltOnce() throws Exception
    {
        // Ten rounds give the race more chances to show. Each round closes and drops the instance
        // so both threads find none.
        for (int round = 0; round < 10; round++) {
            closeDatabase();
            // Both threads block on this latch, so the countDown releases them together.
            CountDownLatch go = new CountDownLatch(1);
            DownloadVideoDatabase[] built = new DownloadVideoDatabase[2];
            Thread[] threads = new Thread[2];
            for (int i = 0; i < 2; i++) {
                int slot = i;
                threads[i] = new Thread(() -> {
                    try {
                        go.await();
                    } catch (InterruptedException e) {
                        return;
                    }
                    built[slot] = DownloadVideoDatabase.Companion.getInstance(app);
                });
                threads[i].start();
            }
            go.countDown();
            threads[0].join();
            threads[1].join();
            // Both threads must have been handed the same object, not two separately built
            // databases.
            assertSame(built[0], built[1]);
        }
    }

    @Test
    public void version52DatabaseIsMigratedTo53()
    {
        // The file the app opens by this name, created here before the app ever touches it.
        File file = app.getDatabasePath("download_video_database");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The tables are written out as schema version 52, including table_url_info.
        old.execSQL("CREATE TABLE `history_item_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL)");
        old.execSQL("CREATE TABLE `video_progress_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `size` REAL NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `service` INTEGER)");
        old.execSQL("CREATE TABLE `video_downloaded_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file` TEXT NOT NULL, `total` INTEGER NOT NULL, `select` INTEGER NOT NULL, `path` TEXT NOT NULL)");
        old.execSQL("CREATE TABLE `table_global_network_type_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE `table_web_tab` (`name` TEXT NOT NULL, `url` TEXT NOT NULL, `uId` TEXT NOT NULL, `stringBitmap` TEXT NOT NULL, `popup` INTEGER NOT NULL, PRIMARY KEY(`uId`))");
        old.execSQL("CREATE TABLE `table_url_result` (`url` TEXT NOT NULL, `size` REAL NOT NULL, `name` TEXT NOT NULL, `service` INTEGER, PRIMARY KEY(`url`))");
        old.execSQL("CREATE TABLE `table_url_info` (`url` TEXT NOT NULL, PRIMARY KEY(`url`))");
        // One history row, to show that data survives the migration.
        old.execSQL("INSERT INTO history_item_table (url, name, icon) VALUES ('https://kept.example/', 'Kept', '')");
        // Marked version 52, so the next open by the app must run its migration to 53.
        old.setVersion(52);
        old.close();

        LiveData<List<HistoryItem>> history = new HistoryRepository(app).getAllHistory();
        // Opening through a repository triggers the migration. The check accepts any delivered
        // list, and the kept row must be first.
        assertEquals("Kept", await(history, list -> true).get(0).getName());
        // Reopened read-only after migration to inspect the version number and the table list
        // directly.
        SQLiteDatabase migrated = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(53, migrated.getVersion());
        try (Cursor tables = migrated.rawQuery("SELECT name FROM sqlite_master WHERE name = ?", new String[]{"table_url_info"})) {
            // No sqlite_master row named table_url_info, so the migration dropped that table.
            assertFalse(tables.moveToFirst());
        }
        migrated.close();
    }

    @Test
    public void foundVideoStoreDropsSameUrlOrName()
    {
        UrlInfoRepository repository = new UrlInfoRepository(app);
        // Cleared first so the counts below start from zero.
        repository.deleteAllUrlInfo();
        LiveData<List<UrlInfo>> all = repository.getAllUrlInfo();
        UrlInfo first = new UrlInfo("https://v.example/1.mp4", 2.0, "one.mp4", null);
        repository.insert(first);
        await(all, list -> list.size() == 1);
        // Same URL as first with a different name. The test expects it dropped, so the list stays
        // at one.
        repository.insert(new UrlInfo("https://v.example/1.mp4", 2.0, "other.mp4", null));
        // Dropped as duplicates: x.mp4, whose name one.mp4 is already stored, and copy.mp4, whose
        // URL repeats 2.mp4 in the same batch. Only two.mp4 is new, giving two rows.
        repository.insert(Arrays.asList(new UrlInfo("https://v.example/x.mp4", 1.0, "one.mp4", null),
                new UrlInfo("https://v.example/2.mp4", 1.0, "two.mp4", null),
                new UrlInfo("https://v.example/2.mp4", 1.0, "copy.mp4", null)));
        List<UrlInfo> found = await(all, list -> list.size() == 2);
        assertEquals("two.mp4", found.get(1).getName());

        // Deleting first by list leaves two.mp4 alone.
        repository.delete(Arrays.asList(first));
        assertEquals("two.mp4", await(all, list -> list.size() == 1).get(0).getName());
        repository.deleteAllUrlInfo();
        await(all, List::isEmpty);
    }
}
