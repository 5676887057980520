/*
 * Application-scoped ViewModel over the web tab, UrlInfo and URL result repositories. Each insert
 * or delete is passed unchanged to the matching repository. The two LiveData lists are fetched
 * once at construction, so every caller of a getter observes the same instance rather than
 * starting a new query.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.entity.Url_Result_;
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;
import com.zennemex.allvideo.fastvideodownloader.repository.UrlResultRepository;
import com.zennemex.allvideo.fastvideodownloader.repository.WebTabRepository;
import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfo;
import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfoRepository;

import java.util.List;

public final class Box_ViewModel extends AndroidViewModel {

    private WebTabRepository webTabRepository;
    private UrlResultRepository urlResultRepository;

    private final UrlInfoRepository urlInfoRepository;

    private LiveData<List<WebTab>> allWebTab;

    private LiveData<List<Url_Result_>> allUrlResult;

    public final void insert(WebTab webTab) {
        this.webTabRepository.insert(webTab);
    }

    /**
     * The list and single-item overloads both go to UrlInfoRepository; which insert is used
     * depends only on the argument type.
     */
    public final void insert(List<UrlInfo> list) {
        urlInfoRepository.insert(list);
    }

    public final void insert(UrlInfo urlInfo) {
        urlInfoRepository.insert(urlInfo);
    }

    public final void deleteWebTab(WebTab webTab) {
        webTabRepository.deleteWebTab(webTab);
    }

    public final LiveData<List<WebTab>> getAllWebTab() {
        return this.allWebTab;
    }

    public final LiveData<List<Url_Result_>> getAllUrlResult() {
        return allUrlResult;
    }

    /**
     * Repositories are built from the Application so they can outlive any Activity. The LiveData
     * fields are filled here and never reassigned.
     */
    public Box_ViewModel(Application application) {
        super(application);
        webTabRepository = new WebTabRepository(application);
        urlInfoRepository = new UrlInfoRepository(application);
        urlResultRepository = new UrlResultRepository(application);
        allWebTab = this.webTabRepository.getAllWebTab();
        allUrlResult = urlResultRepository.getAllUrlResult();
    }
}
