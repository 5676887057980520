/*
 * Deletes every URL result through the DAO on an AsyncTask worker thread; each task holds its DAO
 * for its single run.
 */
package com.zennemex.allvideo.fastvideodownloader.repository;

import android.os.AsyncTask;

import com.zennemex.allvideo.fastvideodownloader.db.dao.UrlResultDao;

public final class UrlResultRepositoryDeleteAllUrlResultAsyncTask extends AsyncTask {
    private final UrlResultDao urlResultDao;

    public UrlResultRepositoryDeleteAllUrlResultAsyncTask(UrlResultDao urlResultDao) {
        this.urlResultDao = urlResultDao;
    }

    public final UrlResultDao getUrlResultDao() {
        return this.urlResultDao;
    }

    @Override
    public Object doInBackground(Object[] params) {
        // The params array is ignored, so the empty array the repository passes is enough.
        this.urlResultDao.deleteAllUrlResult();
        return null;
    }
}
