/*
 * Room create callback registered by DownloadVideoDatabase. onCreate only checks db for null and
 * runs the default behaviour, adding nothing when the database file is first created.
 */
package com.zennemex.allvideo.fastvideodownloader.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadVideoDatabaseCallback extends RoomDatabase.Callback {
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        if (db == null) {
            Intrinsics.checkNotNullParameter(db, "db");
            throw null;
        }

        super.onCreate(db);
    }
}
