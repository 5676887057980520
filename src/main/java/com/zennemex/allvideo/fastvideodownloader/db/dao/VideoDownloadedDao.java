/*
 * Declares how Video_Downloaded rows are added, deleted as a batch or all together, and observed
 * as a LiveData list that follows the table.
 */
package com.zennemex.allvideo.fastvideodownloader.db.dao;

import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.entity.Video_Downloaded;

import java.util.List;

public interface VideoDownloadedDao {
    void insert(Video_Downloaded video_Downloaded);

    void deleteVideoDownloaded(List<Video_Downloaded> list);

    LiveData<List<Video_Downloaded>> getAllVideoDownloaded();

    void deleteAllVideoDownloaded();
}
