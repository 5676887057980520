/*
 * Declares the web tab operations: a LiveData list of all tabs, clearing every tab, and inserting,
 * deleting or updating one tab.
 */
package com.zennemex.allvideo.fastvideodownloader.db.dao;

import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;

import java.util.List;

public interface WebTabDao {
    LiveData<List<WebTab>> getAllWebTab();

    void deleteAllWebTab();

    void insert(WebTab webTab);

    void deleteWebTab(WebTab webTab);

    void updateWebTab(WebTab webTab);

}
