/*
 * Declares how HistoryItem rows are added, removed singly or all at once, and observed as a list
 * that updates with changes.
 */
package com.zennemex.allvideo.fastvideodownloader.db.dao;

import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.entity.HistoryItem;

import java.util.List;

public interface HistoryItemDao {
    void insert(HistoryItem historyItem);

    void deleteHistoryItem(HistoryItem historyItem);

    LiveData<List<HistoryItem>> getAllHistory();

    void deleteAllHistory();
}
