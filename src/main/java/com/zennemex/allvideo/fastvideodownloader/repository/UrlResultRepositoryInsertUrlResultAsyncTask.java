/*
 * Inserts one URL result through the DAO on an AsyncTask worker thread, returning nothing.
 */
package com.zennemex.allvideo.fastvideodownloader.repository;

import android.os.AsyncTask;

import com.zennemex.allvideo.fastvideodownloader.db.dao.UrlResultDao;
import com.zennemex.allvideo.fastvideodownloader.db.entity.Url_Result_;

import kotlin.jvm.internal.Intrinsics;

public final class UrlResultRepositoryInsertUrlResultAsyncTask extends AsyncTask {
    private final UrlResultDao urlResultDao;

    public UrlResultRepositoryInsertUrlResultAsyncTask(UrlResultDao urlResultDao) {
        this.urlResultDao = urlResultDao;
    }

    public final UrlResultDao getUrlResultDao() {
        return this.urlResultDao;
    }

    @Override
    public Object doInBackground(Object[] params) {
        UrlResultDao dao = this.urlResultDao;
        // The cast reads element 0 only, so further elements are ignored and an empty array would
        // throw ArrayIndexOutOfBoundsException; a null element throws a NullPointerException
        // instead of reaching the DAO.
        Url_Result_ urlResult = (Url_Result_) params[0];
        if (urlResult != null) {
            dao.insert(urlResult);
            return null;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
