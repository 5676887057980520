/*
 * Application-scoped ViewModel that gives the web screen one entry point to the history, video
 * progress, UrlInfo, URL result and web tab repositories. Every method is a one-line delegation
 * with no checks or transformation, so behaviour on null or duplicate input is whatever the
 * repository does. Only the URL result list is exposed as LiveData.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.entity.HistoryItem;
import com.zennemex.allvideo.fastvideodownloader.db.entity.Url_Result_;
import com.zennemex.allvideo.fastvideodownloader.db.entity.Video_Progress;
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;
import com.zennemex.allvideo.fastvideodownloader.repository.HistoryRepository;
import com.zennemex.allvideo.fastvideodownloader.repository.UrlResultRepository;
import com.zennemex.allvideo.fastvideodownloader.repository.VideoProgressRepository;
import com.zennemex.allvideo.fastvideodownloader.repository.WebTabRepository;
import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfo;
import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfoRepository;

import java.util.List;

public final class WebViewModel extends AndroidViewModel {

    private HistoryRepository historyRepository;
    private VideoProgressRepository videoProgressRepository;
    private UrlResultRepository urlResultRepository;
    private WebTabRepository webTabRepository;

    private final UrlInfoRepository urlInfoRepository;


    /**
     * allUrlResult is fetched once in the constructor, and every call to getAllUrlResult returns
     * this same instance.
     */
    private LiveData<List<Url_Result_>> allUrlResult;

    public final void insert(HistoryItem historyItem) {
        historyRepository.insert(historyItem);
    }

    public final void update(Video_Progress video_progress) {
        videoProgressRepository.update(video_progress);
    }

    public final void insert(List<UrlInfo> list) {
        urlInfoRepository.insert(list);
    }

    public final void insert(UrlInfo urlInfo) {
        urlInfoRepository.insert(urlInfo);
    }

    /**
     * deleteAllUrlInfo clears through UrlInfoRepository, while deleteAllUrlResult below clears
     * through UrlResultRepository; the two stores are separate.
     */
    public final void deleteAllUrlInfo() {
        urlInfoRepository.deleteAllUrlInfo();
    }

    public final void insert(Url_Result_ url_result_) {
        urlResultRepository.insert(url_result_);
    }

    public final void insert(Video_Progress video_progress) {
        videoProgressRepository.insert(video_progress);
    }

    /**
     * insertAllUrlResult has its own name but calls the same repository insert as the single
     * Url_Result_ overload, only with a list.
     */
    public final void insertAllUrlResult(List<Url_Result_> list) {
        urlResultRepository.insert(list);
    }

    public final void updateWebTab(WebTab webTab) {
        webTabRepository.updateWebTab(webTab);
    }

    public final void deleteAllUrlResult() {
        urlResultRepository.deleteAllUrlResult();
    }

    public final LiveData<List<Url_Result_>> getAllUrlResult() {
        return allUrlResult;
    }

    /**
     * All five repositories are built from the Application. The URL result LiveData is taken only
     * after urlResultRepository exists, so this order must be kept.
     */
    public WebViewModel(Application application) {
        super(application);
        historyRepository = new HistoryRepository(application);
        videoProgressRepository = new VideoProgressRepository(application);
        urlInfoRepository = new UrlInfoRepository(application);
        urlResultRepository = new UrlResultRepository(application);
        webTabRepository = new WebTabRepository(application);
        allUrlResult = urlResultRepository.getAllUrlResult();
    }
}
