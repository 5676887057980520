/*
 * Saves and restores the chosen search engine as a string in SharedPreferencesHelper under one
 * key. setSearchEngine writes the engine's getValue(), and getSearchEngine maps that string back.
 * A round trip therefore returns the same engine, provided the engines' values differ.
 */
package com.zennemex.allvideo.fastvideodownloader.repository;

import android.app.Application;

import com.zennemex.allvideo.fastvideodownloader.searchengine.SearchEngine;
import com.zennemex.allvideo.fastvideodownloader.util.SharedPreferencesHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEngineRepository {

    /**
     * The accessors use this key as a literal string, so a change must be made in both places
     * together.
     */
    private static final String KEY_SEARCH_ENGINE = "key_search_engine";

    public static final Companion Companion = new Companion(null);


    /**
     * Maps the stored string back by comparing it with each engine's getValue(), and the first
     * match wins. A missing value, or one for which no areEqual check succeeds, gives GOOGLE.
     */
    public final SearchEngine getSearchEngine() {
        String value = (String)SharedPreferencesHelper.Companion.getString("key_search_engine");

        if (value == null) {
            return SearchEngine.GOOGLE;
        } else if (Intrinsics.areEqual(value, SearchEngine.GOOGLE.getValue())) {
            return SearchEngine.GOOGLE;
        } else if (Intrinsics.areEqual(value,  SearchEngine.BING.getValue())) {
            return SearchEngine.BING;
        } else if (Intrinsics.areEqual(value, SearchEngine.YAHOO.getValue())) {
            return SearchEngine.YAHOO;
        } else if (Intrinsics.areEqual(value, SearchEngine.BAIDU.getValue())) {
            return SearchEngine.BAIDU;
        } else {
            return Intrinsics.areEqual(value, SearchEngine.YANDEX.getValue()) ? SearchEngine.YANDEX : SearchEngine.GOOGLE;
        }
    }

    public final void setSearchEngine( SearchEngine searchEngine) {
        if (searchEngine == null) {
            Intrinsics.checkNotNullParameter(searchEngine, "searchEngine");
        }

        // Example: saving BING stores BING.getValue(). The next getSearchEngine call matches it in
        // the second comparison and returns BING.
        SharedPreferencesHelper.Companion.setString("key_search_engine", searchEngine.getValue());
    }

    /**
     * The application is only null-checked and not kept; all state lives in the preferences.
     */
    public SearchEngineRepository( Application application) {
        if (application == null) {
            Intrinsics.checkNotNullParameter(application, "application");
        }
    }

    
    /**
     * An empty holder whose constructor argument is ignored.
     */
    public static  final class Companion {
        private Companion() {
        }

        public Companion( SearchEngineRepository repository) {
            this();
        }
    }
}
