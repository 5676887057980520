/*
 * Gives callers a LiveData view of all URL results and queues writes to the URL-result DAO on
 * background AsyncTasks. The constructor fetches the database instance and its DAO once and caches
 * both the DAO and its LiveData, so every later call shares them. Each write builds a new
 * single-use task, wraps its argument in a one-element array and returns at once without waiting
 * for the database.
 */
package com.zennemex.allvideo.fastvideodownloader.repository;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.DownloadVideoDatabase;
import com.zennemex.allvideo.fastvideodownloader.db.dao.UrlResultDao;
import com.zennemex.allvideo.fastvideodownloader.db.entity.Url_Result_;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UrlResultRepository {
    private UrlResultDao urlResultDao;

    private LiveData allUrlResult;

    public UrlResultRepository(Application application) {
        DownloadVideoDatabase.Companion companion = DownloadVideoDatabase.Companion;
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
        // A null database instance ends the constructor with a NullPointerException, so a built
        // repository always has both fields set.
        DownloadVideoDatabase downloadVideoDatabase = companion.getInstance(applicationContext);
        if (downloadVideoDatabase != null) {
            UrlResultDao dao = downloadVideoDatabase.urlResultDao();
            this.urlResultDao = dao;
            // Fetched once; every caller of getAllUrlResult gets this same LiveData object.
            LiveData urlResults = dao.getAllUrlResult();
            this.allUrlResult = urlResults;
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final LiveData getAllUrlResult() {
        return this.allUrlResult;
    }

    public final void insert(Url_Result_ urlResult) {
        if (urlResult != null) {
            // A new task is needed per call because an AsyncTask instance can execute only once;
            // the task reads only element 0 of this array.
            new UrlResultRepositoryInsertUrlResultAsyncTask(this.urlResultDao).execute(new Url_Result_[]{urlResult});
        } else {
            Intrinsics.checkNotNullParameter(urlResult, "urlResult");
            throw null;
        }
    }

    public final void insert(List list) {
        if (list != null) {
            new UrlResultRepositoryInsertListUrlResultAsyncTask(this.urlResultDao).execute(new List[]{list});
        } else {
            Intrinsics.checkNotNullParameter(list, "list");
            throw null;
        }
    }

    public final void deleteAllUrlResult() {
        // The empty Unit array only fills the varargs slot; the delete-all task never reads its
        // params.
        new UrlResultRepositoryDeleteAllUrlResultAsyncTask(this.urlResultDao).execute(new Unit[0]);
    }
}
