/*
 * Passes every insert, delete and read of UrlInfo entries straight to
 * UrlInfoRepositorySingleton.INSTANCE. As a result, all UrlInfoRepository objects, whatever
 * Application they are built with, change and observe one shared in-memory list, and getAllUrlInfo
 * hands out LiveData that follows that list.
 */
package com.zennemex.allvideo.fastvideodownloader.repository.urlinfo;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

public final class UrlInfoRepository {

    private final UrlInfoRepositorySingleton urlInfoRepositorySingleton = UrlInfoRepositorySingleton.INSTANCE;

    public UrlInfoRepository(Application application) {
    }

    public final void insert(UrlInfo urlInfo) {
        urlInfoRepositorySingleton.insert(urlInfo);
    }

    public final void insert(List<UrlInfo> urlInfo) {

        urlInfoRepositorySingleton.insert(urlInfo);
    }

    public final void delete(List<UrlInfo> urlInfoList) {
        urlInfoRepositorySingleton.delete(urlInfoList);
    }

    public final void deleteAllUrlInfo() {
        urlInfoRepositorySingleton.deleteAllUrlInfo();
    }

    public final LiveData<List<UrlInfo>> getAllUrlInfo() {
        return urlInfoRepositorySingleton.getAllUrlInfo();
    }
}
