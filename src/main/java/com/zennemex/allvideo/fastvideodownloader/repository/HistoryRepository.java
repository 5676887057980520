/*
 * Front for history records: a LiveData of all history fetched once in the constructor, plus
 * insert, delete-one and delete-all. Each write is handed to its own AsyncTask so the DAO call
 * runs off the calling thread. These methods return before the write finishes, so a read straight
 * after a write may not reflect it yet.
 */
package com.zennemex.allvideo.fastvideodownloader.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.DownloadVideoDatabase;
import com.zennemex.allvideo.fastvideodownloader.db.dao.HistoryItemDao;
import com.zennemex.allvideo.fastvideodownloader.db.entity.HistoryItem;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryRepository {

    private HistoryItemDao historyItemDao;

    private LiveData allHistory;

    /**
     * A null database instance stops construction, so historyItemDao is set before allHistory is
     * read from it.
     */
    public HistoryRepository( Application application) {
        DownloadVideoDatabase db = DownloadVideoDatabase.Companion.getInstance(application.getApplicationContext());
        if (db == null) {
            Intrinsics.throwNpe();
        }

        this.historyItemDao = db.historyItemDao();
        this.allHistory = this.historyItemDao.getAllHistory();
    }

    public final LiveData getAllHistory() {
        return this.allHistory;
    }

    public void insert( HistoryItem historyItem) {
        if (historyItem == null) {
            Intrinsics.checkNotNullParameter(historyItem, "historyItem");
        }

         History_Insert_HistoryAsyncTask task = new History_Insert_HistoryAsyncTask(this.historyItemDao);
        task.execute(historyItem);
    }

    public void deleteHistoryItem( HistoryItem historyItem) {
        if (historyItem == null) {
            Intrinsics.checkNotNullParameter(historyItem, "historyItem");
        }

         History_Delete_History_ItemAsyncTask task = new History_Delete_History_ItemAsyncTask(this.historyItemDao);
        task.execute(historyItem);
    }

    /**
     * A new task is built on each call, because an AsyncTask instance can execute only once.
     */
    public void deleteAllHistory() {
         History_DeleteAllHistoryAsyncTask task = new History_DeleteAllHistoryAsyncTask(this.historyItemDao);
        task.execute();
    }
}
