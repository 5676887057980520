/*
 * Receives row taps and delete-button presses from HistoryBrowseAdapter's item views.
 */
package com.zennemex.allvideo.fastvideodownloader.history.adapter;

import com.zennemex.allvideo.fastvideodownloader.db.entity.HistoryItem;

public interface BrowseHistoryCallback {
    void clickItem(HistoryItem historyItem);
    void deleteItem(HistoryItem historyItem);
}
