/*
 * Inserts one web tab through the DAO on an AsyncTask worker thread and returns Unit.INSTANCE;
 * WebTabRepository.insert creates one per call.
 */
package com.zennemex.allvideo.fastvideodownloader.repository;

import android.os.AsyncTask;

import com.zennemex.allvideo.fastvideodownloader.db.dao.WebTabDao;
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WebTabRepositoryInsertWebTabAsyncTask extends AsyncTask<WebTab, Unit, Unit> {

    private final WebTabDao webTabDao;

    public WebTabRepositoryInsertWebTabAsyncTask(WebTabDao webTabDao) {
        // A null DAO is rejected at construction with a NullPointerException rather than later on
        // the worker thread.
        if (webTabDao == null) {
            Intrinsics.checkNotNullParameter(webTabDao, "webTabDao");
            throw null;
        }
        this.webTabDao = webTabDao;
    }

    public final WebTabDao getWebTabDao() {
        return this.webTabDao;
    }

    @Override
    public Unit doInBackground(WebTab... params) {
        if (params != null) {
            WebTabDao dao = this.webTabDao;
            // Any elements after the first are ignored; a null tab ends in a NullPointerException
            // without reaching the DAO.
            WebTab webTab = params[0];
            if (webTab != null) {
                dao.insert(webTab);
                return Unit.INSTANCE;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullParameter(params, "params");
        throw null;
    }
}
