/*
 * Turns the stored found-video list into dialog rows, one per UrlInfo, and moves rows into the
 * download queue on request. A request first compares the MB it needs with the free MB in the
 * user's download folder. When they don't fit, only the not-free-space flag is raised and nothing
 * is queued or removed. When they fit, Video_Progress rows are inserted, the matching UrlInfo rows
 * are deleted, and the close flag is set for the dialog to observe.
 */
package com.zennemex.allvideo.fastvideodownloader.dialogfound;

import android.app.Application;
import android.os.StatFs;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zennemex.allvideo.fastvideodownloader.db.entity.Video_Progress;
import com.zennemex.allvideo.fastvideodownloader.dialogfound.adapter.UrlFoundItemData;
import com.zennemex.allvideo.fastvideodownloader.repository.Media_Library_Repository;
import com.zennemex.allvideo.fastvideodownloader.repository.VideoProgressRepository;
import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfo;
import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfoRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The found videos as dialog rows, and their hand-off to the download queue once the download
 * folder has room for them. Sizes are in MB.
 */
public final class UrlFoundViewModel extends AndroidViewModel {

    private final UrlInfoRepository urlInfoRepository;
    private final VideoProgressRepository videoProgressRepository;
    private final Media_Library_Repository mediaLibraryRepository;
    private final LiveData<List<UrlFoundItemData>> allFoundUrlItemData;
    /**
     * Both flags start false; setValue needs the main thread, so the request methods that set them
     * must be called from it.
     */
    private final MutableLiveData<Boolean> dialogNotFreeSpaceLiveData = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> closeDialogLiveData = new MutableLiveData<>(false);

    public UrlFoundViewModel(Application application) {
        super(application);
        this.urlInfoRepository = new UrlInfoRepository(application);
        this.videoProgressRepository = new VideoProgressRepository(application);
        this.mediaLibraryRepository = new Media_Library_Repository(application);
        // Transformations.map rebuilds the row list each time the source list changes, but only
        // while something observes the result.
        this.allFoundUrlItemData = Transformations.map(urlInfoRepository.getAllUrlInfo(), new Function<List<UrlInfo>, List<UrlFoundItemData>>() {
            @Override
            public List<UrlFoundItemData> apply(List<UrlInfo> list) {
                ArrayList<UrlFoundItemData> items = new ArrayList<>();
                for (UrlInfo info : list) {
                    items.add(new UrlFoundItemData(info));
                }
                return items;
            }
        });
    }

    public final LiveData<List<UrlFoundItemData>> getAllFoundUrlItemData() {
        return this.allFoundUrlItemData;
    }

    public final LiveData<Boolean> getDialogNotFreeSpaceLiveData() {
        return this.dialogNotFreeSpaceLiveData;
    }

    public final void showDialogNotFreeSpace(boolean show) {
        this.dialogNotFreeSpaceLiveData.setValue(show);
    }

    public final LiveData<Boolean> getCloseDialogLiveData() {
        return this.closeDialogLiveData;
    }

    public final void checkFreeSpaceAndAddToLoad(UrlFoundItemData data) {
        // A 250 MB video with 120.5 MB free raises the dialog and leaves the queue and the found
        // list untouched; with no download folder the free space is 0, so any positive size is
        // refused.
        if (data.getSize() > freeSpace()) {
            showDialogNotFreeSpace(true);
            return;
        }
        this.videoProgressRepository.insert(new Video_Progress(data));
        ArrayList<UrlInfo> done = new ArrayList<>();
        done.add(new UrlInfo(data));
        this.urlInfoRepository.delete(done);
        this.closeDialogLiveData.setValue(true);
    }

    public final void actionDownloadAll() {
        // This stays null until an observer has received the first list, since the mapped LiveData
        // is only computed while it is observed; in that case nothing happens.
        List<UrlFoundItemData> items = this.allFoundUrlItemData.getValue();
        if (items == null || items.isEmpty()) {
            return;
        }
        // All or nothing: sizes of 40, 60 and 25 MB sum to 125, so with 100 MB free none of the
        // three is queued.
        double total = 0.0d;
        ArrayList<Video_Progress> progress = new ArrayList<>();
        ArrayList<UrlInfo> done = new ArrayList<>();
        for (UrlFoundItemData data : items) {
            total += data.getSize();
            progress.add(new Video_Progress(data));
            done.add(new UrlInfo(data));
        }
        if (total > freeSpace()) {
            showDialogNotFreeSpace(true);
            return;
        }
        this.videoProgressRepository.insert(progress);
        this.urlInfoRepository.delete(done);
        this.closeDialogLiveData.setValue(true);
    }

    /**
     * Free MB in the download folder; 0 when there is no folder.
     */
    private double freeSpace() {
        String path = this.mediaLibraryRepository.getUserPath();
        if (path == null) {
            return 0.0d;
        }
        // mkdirs creates the folder if it is missing so StatFs has a path to read; its result is
        // not checked, and a path StatFs rejects is caught below and gives 0.
        File dir = new File(path);
        dir.mkdirs();
        try {
            // Dividing by 1024.0 works in double, so 3,221,225,472 available bytes give exactly
            // 3072.0 MB with no truncation.
            return new StatFs(dir.getPath()).getAvailableBytes() / 1024.0d / 1024.0d;
        } catch (IllegalArgumentException e) {
            return 0.0d;
        }
    }
}
