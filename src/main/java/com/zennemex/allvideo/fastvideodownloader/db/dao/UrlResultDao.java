/*
 * Declares how Url_Result_ rows are added singly or in bulk, cleared, and observed as a LiveData
 * list.
 */
package com.zennemex.allvideo.fastvideodownloader.db.dao;

import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.entity.Url_Result_;

import java.util.List;

public interface UrlResultDao {
    void insert(Url_Result_ url_result_);

    void insert(List<Url_Result_> url_result_);

    LiveData<List<Url_Result_>> getAllUrlResult();

    void deleteAllUrlResult();
}
