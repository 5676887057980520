/*
 * Forwards each call to one of two repositories that it builds from the application; it keeps no
 * state of its own.
 */
package com.zennemex.allvideo.fastvideodownloader.downloadscreen;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.entity.Video_Progress;
import com.zennemex.allvideo.fastvideodownloader.downloadscreen.tool.LoadPath;
import com.zennemex.allvideo.fastvideodownloader.repository.Media_Library_Repository;
import com.zennemex.allvideo.fastvideodownloader.repository.VideoProgressRepository;

import java.util.List;

/**
 * The download folder settings that DownloadFileGenerator reads, and the queue of videos waiting
 * to be downloaded.
 */
public final class ScreenDownloadViewModel extends AndroidViewModel {
    private final Media_Library_Repository mediaLibraryRepository;
    private final VideoProgressRepository videoProgressRepository;

    public ScreenDownloadViewModel(Application application) {
        super(application);
        this.mediaLibraryRepository = new Media_Library_Repository(application);
        this.videoProgressRepository = new VideoProgressRepository(application);
    }

    /**
     * Can be null; the found dialog's free-space check treats null as having no folder, which
     * gives 0 MB free.
     */
    public final String getUserPath() {
        return this.mediaLibraryRepository.getUserPath();
    }

    public final LoadPath getLoadPath() {
        return this.mediaLibraryRepository.getLoadPath();
    }

    public final LiveData<List<Video_Progress>> getAllVideoProgress() {
        return this.videoProgressRepository.getAllVideoProgress();
    }

    public final void deleteAllVideoProgress() {
        this.videoProgressRepository.deleteAllVideoProgress();
    }
}
