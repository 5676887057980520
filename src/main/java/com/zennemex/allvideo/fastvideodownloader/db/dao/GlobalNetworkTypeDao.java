/*
 * Declares how GlobalNetworkType rows are added, cleared and observed as a LiveData list that
 * follows the table.
 */
package com.zennemex.allvideo.fastvideodownloader.db.dao;

import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.entity.GlobalNetworkType;

import java.util.List;

public interface GlobalNetworkTypeDao {
    void insert(GlobalNetworkType globalNetworkType);

    LiveData<List<GlobalNetworkType>> getAllGlobalNetworkType();

    void deleteAllGlobalNetworkType();
}
