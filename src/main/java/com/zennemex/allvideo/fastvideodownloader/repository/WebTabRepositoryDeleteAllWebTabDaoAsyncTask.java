/*
 * Deletes every web tab through the DAO on an AsyncTask worker thread and returns Unit.INSTANCE as
 * its result.
 */
package com.zennemex.allvideo.fastvideodownloader.repository;

import android.os.AsyncTask;

import com.zennemex.allvideo.fastvideodownloader.db.dao.WebTabDao;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WebTabRepositoryDeleteAllWebTabDaoAsyncTask extends AsyncTask<Unit, Unit, Unit> {

    private final WebTabDao webTabDao;

    public WebTabRepositoryDeleteAllWebTabDaoAsyncTask(WebTabDao webTabDao) {
        // The DAO is stored unchecked, so a null DAO surfaces as a NullPointerException only
        // inside doInBackground.
        this.webTabDao = webTabDao;
    }

    public final WebTabDao getWebTabDao() {
        return this.webTabDao;
    }

    @Override
    public Unit doInBackground(Unit... params) {
        // The empty Unit array from deleteAllWebTab is non-null and passes this check.
        if (params != null) {
            this.webTabDao.deleteAllWebTab();
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(params, "params");
        throw null;
    }
}
