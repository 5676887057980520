/*
 * Provides one shared Room database for the app's DAOs, built lazily on the first getInstance
 * call. The Companion creates it with double-checked locking on the class, registering the
 * 52-to-53 migration and the create callback before build. destroyInstance clears the stored
 * reference, so the next getInstance builds a new database.
 */
package com.zennemex.allvideo.fastvideodownloader.db;

import android.content.Context;

import com.zennemex.allvideo.fastvideodownloader.db.dao.GlobalNetworkTypeDao;
import com.zennemex.allvideo.fastvideodownloader.db.dao.HistoryItemDao;
import com.zennemex.allvideo.fastvideodownloader.db.dao.UrlResultDao;
import com.zennemex.allvideo.fastvideodownloader.db.dao.VideoDownloadedDao;
import com.zennemex.allvideo.fastvideodownloader.db.dao.VideoProgressDao;
import com.zennemex.allvideo.fastvideodownloader.db.dao.WebTabDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import kotlin.jvm.internal.Intrinsics;

public abstract class DownloadVideoDatabase extends RoomDatabase {
    public static final DownloadVideoDatabase.Companion Companion = new DownloadVideoDatabase.Companion(null);
    public abstract VideoProgressDao videoProgressDao();
    public abstract HistoryItemDao historyItemDao();
    public abstract VideoDownloadedDao videoDownloadedDao();
    public abstract GlobalNetworkTypeDao globalNetworkTypeDao();
    public abstract WebTabDao webTabDao();
    public abstract UrlResultDao urlResultDao();

    /**
     * volatile so that a thread which skips the lock still sees a fully published database once
     * another thread has stored it.
     */
    public static volatile DownloadVideoDatabase instance;
    private static final String DB_NAME = "download_video_database";
    public static final Migration MIGRATION_52_53 = new DownloadVideoDatabaseMigration52To53(52, 53);

    public static final class Companion {
        public final DownloadVideoDatabase getInstance(Context context) {
            if (context == null) {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }

            if (DownloadVideoDatabase.instance == null) {
                synchronized (DownloadVideoDatabase.class) {
                    // Checked again under the lock: another thread may have built it meanwhile.
                    if (DownloadVideoDatabase.instance == null) {
                        // The application context is used, so the database does not keep the
                        // caller's context, such as an activity, alive. DB_NAME is the file name
                        // Room opens.
                        RoomDatabase.Builder<DownloadVideoDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), DownloadVideoDatabase.class, DownloadVideoDatabase.DB_NAME);
                        builder.addMigrations(this.getMIGRATION_52_53());
                        // roomCallback is declared after Companion, but static initialisation
                        // finishes before any getInstance call can run, so it is non-null here.
                        DownloadVideoDatabaseCallback callback = DownloadVideoDatabase.roomCallback;

                        builder.addCallback(callback);
                        DownloadVideoDatabase.instance = (DownloadVideoDatabase) builder.build();
                    }
                }
            }

            DownloadVideoDatabase database = DownloadVideoDatabase.instance;
            return database;
        }

        /**
         * Only drops the reference and does not close the existing database. Callers that still
         * hold the old instance keep using it.
         */
        public final void destroyInstance() {
            DownloadVideoDatabase.instance = null;
        }

        public final Migration getMIGRATION_52_53() {
            return DownloadVideoDatabase.MIGRATION_52_53;
        }

        private Companion() {
        }

        /**
         * Takes an unused argument so that code outside Companion can reach the private
         * constructor; the outer class passes null.
         */
        public Companion(DownloadVideoDatabase marker) {
            this();
        }
    }

    public static final DownloadVideoDatabaseCallback roomCallback = new DownloadVideoDatabaseCallback();
}
