/*
 * View model behind the settings screen. It builds one repository each for the search engine, the
 * media library and the global network types from the Application, and passes each getter and
 * setter through to the matching repository. Every setter, and insert, rejects null with a
 * checkParameterIsNotNull call before delegating. The network-type LiveData is fetched once in the
 * constructor, and that same instance is returned on each call.
 */
package com.zennemex.allvideo.fastvideodownloader.settings;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.entity.GlobalNetworkType;
import com.zennemex.allvideo.fastvideodownloader.downloadscreen.tool.LoadPath;
import com.zennemex.allvideo.fastvideodownloader.repository.GlobalNetworkTypeRepository;
import com.zennemex.allvideo.fastvideodownloader.repository.Media_Library_Repository;
import com.zennemex.allvideo.fastvideodownloader.repository.SearchEngineRepository;
import com.zennemex.allvideo.fastvideodownloader.searchengine.SearchEngine;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends AndroidViewModel {
    /**
     * Cached at construction; getAllGlobalNetworkType returns this one instance and does not query
     * again.
     */
    private LiveData<List<GlobalNetworkType>> allGlobalNetworkType;
    private GlobalNetworkTypeRepository globalNetworkTypeRepository;
    private Media_Library_Repository mediaLibraryRepository;
    private SearchEngineRepository searchEngineRepository;

    public SettingsViewModel(Application application) {
        super(application);
        // The repositories are built from the Application, so they keep no reference to the
        // fragment or the activity.
        this.searchEngineRepository = new SearchEngineRepository(application);
        this.mediaLibraryRepository = new Media_Library_Repository(application);
        this.globalNetworkTypeRepository = new GlobalNetworkTypeRepository(application);
        this.allGlobalNetworkType = this.globalNetworkTypeRepository.getAllGlobalNetworkTypeDao();
    }

    public final SearchEngine getSearchEngine() {
        return this.searchEngineRepository.getSearchEngine();
    }

    public final void setSearchEngine(SearchEngine searchEngine) {
        Intrinsics.checkParameterIsNotNull(searchEngine, "searchEngine");
        this.searchEngineRepository.setSearchEngine(searchEngine);
    }

    public final String getUserPath() {
        // Can return null; SettingsFragment shows "Path error" in that case and skips setting a
        // default folder in the dialog.
        return this.mediaLibraryRepository.getUserPath();
    }

    public final void setUserPath(String str) {
        // A null path throws here and never reaches the repository.
        Intrinsics.checkParameterIsNotNull(str, "string");
        this.mediaLibraryRepository.setUserPath(str);
    }

    public final LoadPath getLoadPath() {
        return this.mediaLibraryRepository.getLoadPath();
    }

    public final void setLoadPath(LoadPath loadPath) {
        Intrinsics.checkParameterIsNotNull(loadPath, "loadPath");
        // The load path is stored separately from the user path, through its own repository
        // setter.
        this.mediaLibraryRepository.setLoadPath(loadPath);
    }

    public final void insert(GlobalNetworkType globalNetworkType) {
        Intrinsics.checkParameterIsNotNull(globalNetworkType, "globalNetworkType");
        this.globalNetworkTypeRepository.insert(globalNetworkType);
    }

    public final void deleteAllGlobalNetworkType() {
        // Clears every stored network type in the repository.
        this.globalNetworkTypeRepository.deleteAllGlobalNetworkType();
    }

    public final LiveData<List<GlobalNetworkType>> getAllGlobalNetworkType() {
        return this.allGlobalNetworkType;
    }
}
