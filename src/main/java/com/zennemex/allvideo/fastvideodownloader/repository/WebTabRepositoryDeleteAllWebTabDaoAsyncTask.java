package com.zennemex.allvideo.fastvideodownloader.repository;

import android.os.AsyncTask;

import com.zennemex.allvideo.fastvideodownloader.db.dao.WebTabDao;

import app.util.g36;
import app.util.x56;

/**
 * Clears all web tabs on a background thread. The constructor does not check the DAO, so a null
 * one fails only when the task runs.
 */
public final class WebTabRepositoryDeleteAllWebTabDaoAsyncTask extends AsyncTask<g36, g36, g36> {

    private final WebTabDao webTabDao;

    public WebTabRepositoryDeleteAllWebTabDaoAsyncTask(WebTabDao webTabDao) {
        this.webTabDao = webTabDao;
    }

    public final WebTabDao getWebTabDao() {
        return this.webTabDao;
    }

    @Override
    public g36 doInBackground(g36... params) {
        if (params != null) {
            this.webTabDao.deleteAllWebTab();
            return g36.a;
        }
        x56.g("params");
        throw null;
    }
}
