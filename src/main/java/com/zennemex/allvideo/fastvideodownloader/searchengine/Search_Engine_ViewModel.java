/*
 * Holds the search engine choice for the screen by forwarding reads and writes to a
 * SearchEngineRepository that the constructor builds from the Application.
 */
package com.zennemex.allvideo.fastvideodownloader.searchengine;

import android.app.Application;

import com.zennemex.allvideo.fastvideodownloader.repository.SearchEngineRepository;

import androidx.lifecycle.AndroidViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class Search_Engine_ViewModel extends AndroidViewModel {
    private SearchEngineRepository searchEngineRepository;

    public final SearchEngine getSearchEngine() {
        SearchEngine engine = this.searchEngineRepository.getSearchEngine();
        return engine;
    }

    public final void setSearchEngine(SearchEngine searchEngine) {
        // A null engine is rejected with an exception before it reaches the repository.
        if (searchEngine == null) {
            Intrinsics.checkNotNullParameter(searchEngine, "searchEngine");
            throw null;
        }

        this.searchEngineRepository.setSearchEngine(searchEngine);
    }

    public Search_Engine_ViewModel(Application application) {
        super(application);
        this.searchEngineRepository = new SearchEngineRepository(application);
    }
}
