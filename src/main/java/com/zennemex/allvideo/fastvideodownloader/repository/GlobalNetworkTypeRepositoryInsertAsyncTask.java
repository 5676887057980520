/*
 * Inserts one global network type record through the given DAO on AsyncTask's background thread.
 */
package com.zennemex.allvideo.fastvideodownloader.repository;

import android.os.AsyncTask;

import com.zennemex.allvideo.fastvideodownloader.db.dao.GlobalNetworkTypeDao;
import com.zennemex.allvideo.fastvideodownloader.db.entity.GlobalNetworkType;

import kotlin.jvm.internal.Intrinsics;

public class GlobalNetworkTypeRepositoryInsertAsyncTask extends AsyncTask {

    private final GlobalNetworkTypeDao globalNetworkTypeDao;

    /**
     * execute() runs this override. Only params[0] is inserted, and any further arguments are
     * ignored. An empty call throws on the index, a non-GlobalNetworkType argument fails the cast,
     * and a null element stops with an exception before reaching the DAO.
     */
    @Override
    public Void doInBackground( Object... params) {
        if (params == null) {
            Intrinsics.checkNotNullParameter(params, "params");
        }

        GlobalNetworkType globalNetworkType = (GlobalNetworkType) params[0];
        if (globalNetworkType == null) {
            Intrinsics.throwNpe();
        }

        this.globalNetworkTypeDao.insert(globalNetworkType);
        return null;
    }

    public void doInBackground( GlobalNetworkType... globalNetworkTypes) {
    }

    public GlobalNetworkTypeRepositoryInsertAsyncTask( GlobalNetworkTypeDao globalNetworkTypeDao) {
        this.globalNetworkTypeDao = globalNetworkTypeDao;
    }

    public final GlobalNetworkTypeDao getGlobalNetworkTypeDao() {
        return this.globalNetworkTypeDao;
    }
}
