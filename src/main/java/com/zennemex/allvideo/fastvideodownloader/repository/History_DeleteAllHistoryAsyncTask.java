/*
 * Clears all history records through the DAO passed at construction, on AsyncTask's background
 * thread. doInBackground ignores its arguments and returns null.
 */
package com.zennemex.allvideo.fastvideodownloader.repository;

import android.os.AsyncTask;

import com.zennemex.allvideo.fastvideodownloader.db.dao.HistoryItemDao;

public final class History_DeleteAllHistoryAsyncTask extends AsyncTask {

    private final HistoryItemDao historyItemDao;

    @Override
    public Object doInBackground(Object[] params) {
        this.historyItemDao.deleteAllHistory();

        return null;
    }

    public History_DeleteAllHistoryAsyncTask( HistoryItemDao historyItemDao) {
        this.historyItemDao = historyItemDao;
    }

    public final HistoryItemDao getHistoryItemDao() {
        return this.historyItemDao;
    }
}
