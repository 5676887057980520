package com.zennemex.allvideo.fastvideodownloader.repository;

import android.os.AsyncTask;

import com.zennemex.allvideo.fastvideodownloader.db.dao.WebTabDao;
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;

import app.util.g36;
import app.util.x56;

/**
 * Deletes one tab on a background thread. A null DAO is rejected in the constructor, not when the
 * task runs.
 */
public final class WebTab_DeleteWeb_TabAsyncTask extends AsyncTask<WebTab, g36, g36> {

    private final WebTabDao webTabDao;

    public WebTab_DeleteWeb_TabAsyncTask(WebTabDao webTabDao) {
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
     * Elements after params[0] are ignored. An empty array fails on indexing, and a null tab
     * throws before the DAO.
     */
    @Override
    public g36 doInBackground(WebTab... params) {
        if (params != null) {
            WebTabDao dao = this.webTabDao;
            WebTab webTab = params[0];
            if (webTab != null) {
                dao.deleteWebTab(webTab);
                return g36.a;
            }
            x56.f();
            throw null;
        }
        x56.g("params");
        throw null;
    }
}
