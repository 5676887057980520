package com.zennemex.allvideo.fastvideodownloader.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.util.x56;

/**
 * Adds only a null check before the inherited onCreate behaviour.
 */
public final class DownloadVideoDatabaseCallback extends RoomDatabase.Callback {
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        if (db == null) {
            x56.g("db");
            throw null;
        }

        super.onCreate(db);
    }
}
