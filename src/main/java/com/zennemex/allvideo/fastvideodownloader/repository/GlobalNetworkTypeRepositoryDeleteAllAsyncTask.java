/*
 * Deletes every global network type record through the DAO passed at construction. The call runs
 * on AsyncTask's background thread, and nothing is returned to the caller.
 */
package com.zennemex.allvideo.fastvideodownloader.repository;

import android.os.AsyncTask;

import com.zennemex.allvideo.fastvideodownloader.db.dao.GlobalNetworkTypeDao;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GlobalNetworkTypeRepositoryDeleteAllAsyncTask extends AsyncTask {

    private final GlobalNetworkTypeDao globalNetworkTypeDao;

    public void doInBackground( Unit... params) {
        if (params == null) {
            Intrinsics.checkNotNullParameter(params, "params");
        }

        this.globalNetworkTypeDao.deleteAllGlobalNetworkType();
    }

    /**
     * execute() runs this override, which ignores its arguments and returns null because there is
     * no result to deliver.
     */
    @Override
    public Object doInBackground(Object[] params) {
        this.globalNetworkTypeDao.deleteAllGlobalNetworkType();
        return null;
    }

    public GlobalNetworkTypeRepositoryDeleteAllAsyncTask( GlobalNetworkTypeDao globalNetworkTypeDao) {
        this.globalNetworkTypeDao = globalNetworkTypeDao;
    }

    public final GlobalNetworkTypeDao getGlobalNetworkTypeDao() {
        return this.globalNetworkTypeDao;
    }
}
