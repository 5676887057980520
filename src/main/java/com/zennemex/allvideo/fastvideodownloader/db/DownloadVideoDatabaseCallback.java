package com.zennemex.allvideo.fastvideodownloader.db;

import app.util.fh;
import app.util.pg;
import app.util.x56;

/**
 * Adds only a null check before the inherited onCreate behaviour.
 */
public final class DownloadVideoDatabaseCallback extends pg.b {
    @Override
    public void onCreate(fh db) {
        if (db == null) {
            x56.g("db");
            throw null;
        }

        super.onCreate(db);
    }
}
