package com.zennemex.allvideo.fastvideodownloader.repository;

import android.os.AsyncTask;

import com.zennemex.allvideo.fastvideodownloader.db.dao.WebTabDao;
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;

import app.util.g36;
import app.util.x56;

/**
 * Inserts one tab off the main thread. The DAO is checked for null here, so a bad task is never
 * queued.
 */
public final class WebTab_RepositoryInsert_Web_TabAsyncTask extends AsyncTask<WebTab, g36, g36> {

    private final WebTabDao webTabDao;

    public WebTab_RepositoryInsert_Web_TabAsyncTask(WebTabDao webTabDao) {
        if (webTabDao == null) {
            x56.g("webTabDao");
            throw null;
        }
        this.webTabDao = webTabDao;
    }

    public final WebTabDao getWebTabDao() {
        return this.webTabDao;
    }

    /**
     * Only params[0] is inserted. Extra elements are dropped, an empty array fails on indexing,
     * and a null tab ends in a throw.
     */
    @Override
    public g36 doInBackground(WebTab... params) {
        if (params != null) {
            WebTabDao dao = this.webTabDao;
            WebTab webTab = params[0];
            if (webTab != null) {
                dao.insert(webTab);
                return g36.a;
            }
            x56.f();
            throw null;
        }
        x56.g("params");
        throw null;
    }
}
