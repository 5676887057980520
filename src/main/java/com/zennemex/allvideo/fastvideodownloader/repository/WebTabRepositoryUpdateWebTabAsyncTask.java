/*
 * Updates one web tab through the DAO's updateWebTab on an AsyncTask worker thread;
 * WebTabRepository.updateWebTab starts one per call with a one-element array.
 */
package com.zennemex.allvideo.fastvideodownloader.repository;

import android.os.AsyncTask;

import com.zennemex.allvideo.fastvideodownloader.db.dao.WebTabDao;
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WebTabRepositoryUpdateWebTabAsyncTask extends AsyncTask<WebTab, Unit, Unit> {

    private final WebTabDao webTabDao;

    public WebTabRepositoryUpdateWebTabAsyncTask(WebTabDao webTabDao) {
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
            // Only params[0] is used; a null tab throws a NullPointerException before updateWebTab
            // runs.
            WebTab webTab = params[0];
            if (webTab != null) {
                dao.updateWebTab(webTab);
                return Unit.INSTANCE;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullParameter(params, "params");
        throw null;
    }
}
