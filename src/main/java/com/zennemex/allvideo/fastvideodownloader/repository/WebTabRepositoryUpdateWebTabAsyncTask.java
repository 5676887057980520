package com.zennemex.allvideo.fastvideodownloader.repository;

import android.os.AsyncTask;

import com.zennemex.allvideo.fastvideodownloader.db.dao.WebTabDao;
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;

import app.util.g36;
import app.util.x56;

/**
 * Updates one tab off the main thread. A null DAO is refused at construction, before anything is
 * queued.
 */
public final class WebTabRepositoryUpdateWebTabAsyncTask extends AsyncTask<WebTab, g36, g36> {

    private final WebTabDao webTabDao;

    public WebTabRepositoryUpdateWebTabAsyncTask(WebTabDao webTabDao) {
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
     * Only params[0] is updated. An empty array fails on indexing, and a null element ends in a
     * throw before the DAO.
     */
    @Override
    public g36 doInBackground(WebTab... params) {
        if (params != null) {
            WebTabDao dao = this.webTabDao;
            WebTab webTab = params[0];
            if (webTab != null) {
                dao.updateWebTab(webTab);
                return g36.a;
            }
            x56.f();
            throw null;
        }
        x56.g("params");
        throw null;
    }
}
