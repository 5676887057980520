/*
 * Gives access to global network type records through the DAO taken from DownloadVideoDatabase.
 * Reads come back as a LiveData fetched once in the constructor. Writes go through AsyncTasks, so
 * the DAO calls run off the calling thread.
 */
package com.zennemex.allvideo.fastvideodownloader.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.DownloadVideoDatabase;
import com.zennemex.allvideo.fastvideodownloader.db.dao.GlobalNetworkTypeDao;
import com.zennemex.allvideo.fastvideodownloader.db.entity.GlobalNetworkType;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalNetworkTypeRepository {

    private GlobalNetworkTypeDao globalNetworkTypeDao;

    /**
     * Returns the LiveData obtained in the constructor, so every call shares that one instance.
     */
    public final LiveData getAllGlobalNetworkTypeDao() {
        return this.allGlobalNetworkType;
    }

    private LiveData allGlobalNetworkType;

    public void insert( final GlobalNetworkType globalNetworkType) {
        if (globalNetworkType == null) {
            Intrinsics.checkNotNullParameter(globalNetworkType, "globalNetworkType");
        }

        GlobalNetworkTypeRepositoryInsertAsyncTask task = new GlobalNetworkTypeRepositoryInsertAsyncTask(globalNetworkTypeDao);
        task.execute(globalNetworkType);
    }

    /**
     * Starts a new task on each call, because an AsyncTask instance can be executed only once.
     */
    public void deleteAllGlobalNetworkType() {
        GlobalNetworkTypeRepositoryDeleteAllAsyncTask task = new GlobalNetworkTypeRepositoryDeleteAllAsyncTask(globalNetworkTypeDao);
        task.execute();


    }

    public GlobalNetworkTypeRepository( Application application) {
        DownloadVideoDatabase dataBase = DownloadVideoDatabase.Companion.getInstance(application.getApplicationContext());
        // A null database instance stops construction with an exception, so the DAO field is never
        // null afterwards.
        if (dataBase == null) {
            Intrinsics.throwNpe();
        }

        DownloadVideoDatabase db = dataBase;
        this.globalNetworkTypeDao = db.globalNetworkTypeDao();
        this.allGlobalNetworkType = this.globalNetworkTypeDao.getAllGlobalNetworkType();
    }
}
