package com.zennemex.allvideo.fastvideodownloader.db;

import app.util.fh;
import app.util.kh;
import app.util.wg;
import app.util.x56;

/**
 * Created in DownloadVideoDatabase with versions 52 and 53; a null database argument throws before
 * any SQL runs.
 */
public final class DownloadVideoDatabaseMigration52To53 extends wg {
    // Drops the table that the new schema no longer has.
    @Override
    public void migrate(fh database) {
        if (database == null) {
            x56.g("database");
            throw null;
        }

        kh connection = (kh) database;
        String sql = "DROP TABLE table_url_info";
        connection.a.execSQL(sql);
    }

    public DownloadVideoDatabaseMigration52To53(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
