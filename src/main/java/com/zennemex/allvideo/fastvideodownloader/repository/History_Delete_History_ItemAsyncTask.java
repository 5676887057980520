/*
 * Deletes one history record through the given DAO on AsyncTask's background thread.
 */
package com.zennemex.allvideo.fastvideodownloader.repository;

import android.os.AsyncTask;

import com.zennemex.allvideo.fastvideodownloader.db.dao.HistoryItemDao;
import com.zennemex.allvideo.fastvideodownloader.db.entity.HistoryItem;

import kotlin.jvm.internal.Intrinsics;

public final class History_Delete_History_ItemAsyncTask extends AsyncTask {

    private final HistoryItemDao historyItemDao;

    @Override
    public Object doInBackground(Object[] params) {
        HistoryItem historyItem = (HistoryItem) params[0];
        if (historyItem == null) {
            Intrinsics.throwNpe();
        }

        this.historyItemDao.deleteHistoryItem(historyItem);
        return null;
    }

    public History_Delete_History_ItemAsyncTask( HistoryItemDao historyItemDao) {
        this.historyItemDao = historyItemDao;
    }

    public final HistoryItemDao getHistoryItemDao() {
        return this.historyItemDao;
    }
}
