/*
 * Deletes one web tab through the DAO on an AsyncTask worker thread; the tab arrives as the first
 * varargs element and the task returns Unit.INSTANCE.
 */
package com.zennemex.allvideo.fastvideodownloader.repository;

import android.os.AsyncTask;

import com.zennemex.allvideo.fastvideodownloader.db.dao.WebTabDao;
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WebTabRepositoryDeleteWebTabAsyncTask extends AsyncTask<WebTab, Unit, Unit> {

    private final WebTabDao webTabDao;

    public WebTabRepositoryDeleteWebTabAsyncTask(WebTabDao webTabDao) {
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
            // Only element 0 is deleted; a null tab throws a NullPointerException before the DAO
            // call, and an empty array would throw ArrayIndexOutOfBoundsException.
            WebTab webTab = params[0];
            if (webTab != null) {
                dao.deleteWebTab(webTab);
                return Unit.INSTANCE;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullParameter(params, "params");
        throw null;
    }
}
