/*
 * Declares the storage operations for Video_Progress entries, covering single and bulk inserts,
 * in-place updates, single and full deletes, and a LiveData view of every stored entry.
 */
package com.zennemex.allvideo.fastvideodownloader.db.dao;

import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.entity.Video_Progress;

import java.util.List;

public interface VideoProgressDao {
    void insert(Video_Progress video_Progress);

    void insert(List<Video_Progress> list);

    void updateVideoProgress(Video_Progress video_Progress);

    void deleteVideoProgress(Video_Progress video_Progress);

    LiveData<List<Video_Progress>> getAllVideoProgress();

    void deleteAllVideoProgress();
}
