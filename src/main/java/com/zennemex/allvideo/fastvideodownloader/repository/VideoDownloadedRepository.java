/*
 * Wraps the downloaded-video DAO: exposes all downloaded videos as one cached LiveData list and
 * runs inserts, list deletes and delete-all on background AsyncTasks. The constructor obtains the
 * database and DAO once; each of the three nested task classes receives that DAO and makes one DAO
 * call in doInBackground. Repository methods build a new task per call and return without waiting;
 * by default execute queues tasks on one serial executor, so an insert queued before a delete-all
 * finishes first.
 */
package com.zennemex.allvideo.fastvideodownloader.repository;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.DownloadVideoDatabase;
import com.zennemex.allvideo.fastvideodownloader.db.dao.VideoDownloadedDao;
import com.zennemex.allvideo.fastvideodownloader.db.entity.Video_Downloaded;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class VideoDownloadedRepository {
    private VideoDownloadedDao videoDownloadedDao;

    /**
     * Set once in the constructor and returned as-is by getAllVideoDownloaded; the write methods
     * return nothing, so this is the repository's only read path.
     */
    private LiveData<List<Video_Downloaded>> allVideoDownloaded;

    /**
     * Clears all downloaded-video rows; it takes no real arguments, and the repository starts it
     * with an empty Unit array.
     */
    public static final class DeleteAllVideoDownloadedAsyncTask extends AsyncTask<Unit, Unit, Unit> {
        private final VideoDownloadedDao videoDownloadedDao;

        public DeleteAllVideoDownloadedAsyncTask(VideoDownloadedDao videoDownloadedDao) {
            // A null DAO is rejected here with a NullPointerException, so doInBackground can call
            // it without a check.
            if (videoDownloadedDao == null) {
                Intrinsics.checkNotNullParameter(videoDownloadedDao, "videoDownloadedDao");
                throw null;
            }
            this.videoDownloadedDao = videoDownloadedDao;
        }

        public final VideoDownloadedDao getVideoDownloadedDao() {
            return this.videoDownloadedDao;
        }

        @Override
        public Unit doInBackground(Unit... params) {
            // An empty varargs array is still non-null, so the Unit[0] from
            // deleteAllVideoDownloaded passes this check and is never indexed.
            if (params != null) {
                this.videoDownloadedDao.deleteAllVideoDownloaded();
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(params, "params");
            throw null;
        }
    }

    /**
     * Deletes the downloaded videos in one list through a single DAO call; the list arrives as the
     * first varargs element.
     */
    public static final class DeleteVideoDownloadedAsyncTask extends AsyncTask<List<? extends Video_Downloaded>, Unit, Unit> {
        private final VideoDownloadedDao videoDownloadedDao;

        public DeleteVideoDownloadedAsyncTask(VideoDownloadedDao videoDownloadedDao) {
            if (videoDownloadedDao == null) {
                Intrinsics.checkNotNullParameter(videoDownloadedDao, "videoDownloadedDao");
                throw null;
            }
            this.videoDownloadedDao = videoDownloadedDao;
        }

        public final VideoDownloadedDao getVideoDownloadedDao() {
            return this.videoDownloadedDao;
        }

        @Override
        public Unit doInBackground(List<? extends Video_Downloaded>... params) {
            if (params != null) {
                VideoDownloadedDao dao = this.videoDownloadedDao;
                // Only params[0] is used; a null list throws a NullPointerException before the DAO
                // call.
                List list = params[0];
                if (list != null) {
                    dao.deleteVideoDownloaded(list);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkNotNullParameter(params, "params");
            throw null;
        }
    }

    /**
     * Inserts one downloaded-video entry taken from params[0]; further elements are ignored.
     */
    public static final class InsertVideoDownloadedAsyncTask extends AsyncTask<Video_Downloaded, Unit, Unit> {
        private final VideoDownloadedDao categoryDao;

        public InsertVideoDownloadedAsyncTask(VideoDownloadedDao videoDownloadedDao) {
            if (videoDownloadedDao == null) {
                Intrinsics.checkNotNullParameter(videoDownloadedDao, "videoDownloadedDao");
                throw null;
            }
            this.categoryDao = videoDownloadedDao;
        }

        public final VideoDownloadedDao getCategoryDao() {
            return this.categoryDao;
        }

        @Override
        public Unit doInBackground(Video_Downloaded... params) {
            if (params != null) {
                VideoDownloadedDao videoDownloadedDao = this.categoryDao;
                // insert always passes exactly one element; an empty array would throw
                // ArrayIndexOutOfBoundsException here.
                Video_Downloaded videoDownloaded = params[0];
                if (videoDownloaded != null) {
                    videoDownloadedDao.insert(videoDownloaded);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkNotNullParameter(params, "params");
            throw null;
        }
    }

    /**
     * A null application is rejected at the end with a NullPointerException; otherwise the DAO and
     * its LiveData are cached, or a null database instance throws instead.
     */
    public VideoDownloadedRepository(Application application) {
        if (application != null) {
            DownloadVideoDatabase.Companion companion = DownloadVideoDatabase.Companion;
            Context applicationContext = application.getApplicationContext();
            // checkNotNullExpressionValue throws if getApplicationContext returned null, naming
            // the expression in its message.
            Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
            DownloadVideoDatabase downloadVideoDatabase = companion.getInstance(applicationContext);
            if (downloadVideoDatabase != null) {
                VideoDownloadedDao dao = downloadVideoDatabase.videoDownloadedDao();
                this.videoDownloadedDao = dao;
                LiveData<List<Video_Downloaded>> downloadedVideos = dao.getAllVideoDownloaded();
                this.allVideoDownloaded = downloadedVideos;
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullParameter(application, "application");
        throw null;
    }

    public final LiveData<List<Video_Downloaded>> getAllVideoDownloaded() {
        return this.allVideoDownloaded;
    }

    public final void insert(Video_Downloaded videoDownloaded) {
        if (videoDownloaded != null) {
            // A fresh task per call, since execute may run only once per AsyncTask instance; the
            // one-element array becomes params in doInBackground.
            new InsertVideoDownloadedAsyncTask(this.videoDownloadedDao).execute(new Video_Downloaded[]{videoDownloaded});
        } else {
            Intrinsics.checkNotNullParameter(videoDownloaded, "videoDownloaded");
            throw null;
        }
    }

    public final void deleteVideoDownloaded(List<Video_Downloaded> list) {
        if (list != null) {
            // The raw List array carries the typed list into the task's generic varargs; the task
            // reads only element 0, so the whole list is deleted in one DAO call.
            new DeleteVideoDownloadedAsyncTask(this.videoDownloadedDao).execute(new List[]{list});
        } else {
            Intrinsics.checkNotNullParameter(list, "list");
            throw null;
        }
    }

    public final void deleteAllVideoDownloaded() {
        // The empty Unit array satisfies the varargs signature; the delete-all task never reads
        // it.
        new DeleteAllVideoDownloadedAsyncTask(this.videoDownloadedDao).execute(new Unit[0]);
    }
}
