/*
 * Inserts a whole list of URL results through the DAO in one call on an AsyncTask worker thread,
 * returning nothing.
 */
package com.zennemex.allvideo.fastvideodownloader.repository;

import android.os.AsyncTask;

import com.zennemex.allvideo.fastvideodownloader.db.dao.UrlResultDao;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UrlResultRepositoryInsertListUrlResultAsyncTask extends AsyncTask {
    private final UrlResultDao urlResultDao;

    public UrlResultRepositoryInsertListUrlResultAsyncTask(UrlResultDao urlResultDao) {
        this.urlResultDao = urlResultDao;
    }

    public final UrlResultDao getUrlResultDao() {
        return this.urlResultDao;
    }

    @Override
    public Object doInBackground(Object[] params) {
        UrlResultDao dao = this.urlResultDao;
        // Only the first argument is used; the repository always passes a one-element array, and a
        // null list ends in a NullPointerException before the DAO is touched.
        List list = (List) params[0];
        if (list != null) {
            dao.insert(list);
            return null;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
