/*
 * Migration from schema version 52 to 53, which DownloadVideoDatabase registers with its database
 * builder. The versions given to the constructor pass unchanged to Room's Migration.
 */
package com.zennemex.allvideo.fastvideodownloader.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadVideoDatabaseMigration52To53 extends Migration {
    // Drops the table that the new schema no longer has.
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        if (database == null) {
            Intrinsics.checkNotNullParameter(database, "database");
            throw null;
        }

        SupportSQLiteDatabase connection = database;
        // Without IF EXISTS, execSQL throws when table_url_info is absent, so the migration fails
        // on such a database.
        String sql = "DROP TABLE table_url_info";
        connection.execSQL(sql);
    }

    public DownloadVideoDatabaseMigration52To53(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
