package com.zennemex.allvideo.fastvideodownloader.browser.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;
import com.zennemex.allvideo.fastvideodownloader.repository.SearchEngineRepository;

import java.util.UUID;

public final class Web_Model_ContainerView extends AndroidViewModel {

    /**
     * Starts as null, so observers see null until createDefaultTab runs.
     */
    private final MutableLiveData<WebTab> createDefaultTab = new MutableLiveData<>(null);

    private final MutableLiveData<String> referer = new MutableLiveData<>(null);

    private SearchEngineRepository searchEngineRepository;

    // A pending referer is used once, otherwise the search engine's start page
    private String generateUrl() {
        String referer = this.referer.getValue();
        String searchEngineUrl = this.searchEngineRepository.getSearchEngine().getValue();

        if (referer == null) {
            return searchEngineUrl;
        } else {
            this.referer.setValue(null);
            return referer;
        }
    }

    /**
     * Builds a tab titled "Name" with a fresh random UUID as its id and the generated URL in both
     * URL slots. This consumes any pending referer. The false is passed to WebTab
     * unchanged.
     */
    public final void createDefaultTab() {
        String url = this.generateUrl();
        MutableLiveData<WebTab> defaultTab = this.createDefaultTab;
        String tabName = "Name";
        String id = UUID.randomUUID().toString();
        WebTab tab = new WebTab(tabName, url, id, url, false);
        defaultTab.setValue(tab);
    }

    public final MutableLiveData<WebTab> getCreateDefaultTab() {
        return this.createDefaultTab;
    }


    public Web_Model_ContainerView(Application application) {
        super(application);
        this.searchEngineRepository = new SearchEngineRepository(application);
    }

    public final MutableLiveData<String> getReferer() {
        return this.referer;
    }

    /**
     * setValue requires the main thread. A referer set here is used by the next createDefaultTab
     * only.
     */
    public final void setReferer(String referer) {
        this.referer.setValue(referer);
    }
}
