/*
 * Holds the history LiveData for the history screen and forwards deletions to a HistoryRepository
 * it creates from the application.
 */
package com.zennemex.allvideo.fastvideodownloader.history;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.entity.HistoryItem;
import com.zennemex.allvideo.fastvideodownloader.repository.HistoryRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryViewModel extends AndroidViewModel {
    /**
     * Fetched once in the constructor, so every caller observes the same LiveData instance.
     */
    private LiveData<List<HistoryItem>> allHistory;
    private HistoryRepository historyRepository;

    public HistoryViewModel(Application application) {
        super(application);
        this.historyRepository = new HistoryRepository(application);
        this.allHistory = this.historyRepository.getAllHistory();
    }

    public final LiveData<List<HistoryItem>> getAllHistory() {
        return this.allHistory;
    }

    public final void deleteAllHistory() {
        this.historyRepository.deleteAllHistory();
    }

    /**
     * A null item fails with checkNotNullParameter's NullPointerException before it reaches the
     * repository.
     */
    public final void deleteHistoryItem(HistoryItem historyItem) {
        if (historyItem != null) {
            this.historyRepository.deleteHistoryItem(historyItem);
        } else {
            Intrinsics.checkNotNullParameter(historyItem, "historyItem");
            throw null;
        }
    }
}
