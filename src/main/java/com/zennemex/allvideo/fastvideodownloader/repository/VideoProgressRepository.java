/*
 * Wraps the video-progress DAO: exposes every progress entry as one cached LiveData list, runs
 * single insert, list insert, update and delete-all on background AsyncTasks, and deletes a single
 * entry directly on the caller's thread. It also keeps a MutableLiveData, pullLoad, that starts at
 * null and is replaced by setPull. The constructor builds pullLoad first, then gets the database
 * and DAO once; each of the four nested task classes takes that DAO and makes one DAO call. Each
 * task-based write creates a new task and returns without waiting.
 */
package com.zennemex.allvideo.fastvideodownloader.repository;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.DownloadVideoDatabase;
import com.zennemex.allvideo.fastvideodownloader.db.dao.VideoProgressDao;
import com.zennemex.allvideo.fastvideodownloader.db.entity.Video_Progress;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class VideoProgressRepository {
    /**
     * Holds the entry last passed to setPull; it starts out null.
     */
    private MutableLiveData<Video_Progress> pullLoad;
    private VideoProgressDao videoProgressDao;

    /**
     * Set once in the constructor; getAllVideoProgress returns this same object to every caller.
     */
    private LiveData<List<Video_Progress>> allVideoProgress;

    /**
     * Removes all progress rows; its varargs are never indexed, so the empty Unit array from
     * deleteAllVideoProgress is enough.
     */
    public static final class DeleteAllVideoProgressAsyncTask extends AsyncTask<Unit, Unit, Unit> {
        private final VideoProgressDao videoProgressDao;

        public DeleteAllVideoProgressAsyncTask(VideoProgressDao videoProgressDao) {
            // Rejects a null DAO with a NullPointerException, so doInBackground need not check it.
            if (videoProgressDao == null) {
                Intrinsics.checkNotNullParameter(videoProgressDao, "videoProgressDao");
                throw null;
            }
            this.videoProgressDao = videoProgressDao;
        }

        public final VideoProgressDao getVideoProgressDao() {
            return this.videoProgressDao;
        }

        @Override
        public Unit doInBackground(Unit... params) {
            if (params != null) {
                this.videoProgressDao.deleteAllVideoProgress();
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(params, "params");
            throw null;
        }
    }

    /**
     * Inserts a list of progress entries in one DAO call, taking the list from params[0].
     */
    public static final class InsertListVideoProgressAsyncTask extends AsyncTask<List<? extends Video_Progress>, Unit, Unit> {
        private final VideoProgressDao videoProgressDao;

        public InsertListVideoProgressAsyncTask(VideoProgressDao videoProgressDao) {
            if (videoProgressDao == null) {
                Intrinsics.checkNotNullParameter(videoProgressDao, "videoProgressDao");
                throw null;
            }
            this.videoProgressDao = videoProgressDao;
        }

        public final VideoProgressDao getVideoProgressDao() {
            return this.videoProgressDao;
        }

        @Override
        public Unit doInBackground(List<? extends Video_Progress>... params) {
            if (params != null) {
                VideoProgressDao dao = this.videoProgressDao;
                // A null list throws a NullPointerException before the DAO is reached; elements
                // after the first are ignored.
                List list = params[0];
                if (list != null) {
                    dao.insert(list);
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
     * Inserts one progress entry taken from params[0].
     */
    public static final class InsertVideoProgressAsyncTask extends AsyncTask<Video_Progress, Unit, Unit> {
        private final VideoProgressDao categoryDao;

        public InsertVideoProgressAsyncTask(VideoProgressDao videoProgressDao) {
            if (videoProgressDao == null) {
                Intrinsics.checkNotNullParameter(videoProgressDao, "videoProgressDao");
                throw null;
            }
            this.categoryDao = videoProgressDao;
        }

        public final VideoProgressDao getCategoryDao() {
            return this.categoryDao;
        }

        @Override
        public Unit doInBackground(Video_Progress... params) {
            if (params != null) {
                VideoProgressDao videoProgressDao = this.categoryDao;
                // insert always passes a one-element array; an empty one would throw
                // ArrayIndexOutOfBoundsException here.
                Video_Progress videoProgress = params[0];
                if (videoProgress != null) {
                    videoProgressDao.insert(videoProgress);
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
     * Same shape as the insert task but calls updateVideoProgress, so the DAO decides which stored
     * row matches the given entry.
     */
    public static final class UpdateVideoProgressAsyncTask extends AsyncTask<Video_Progress, Unit, Unit> {
        private final VideoProgressDao categoryDao;

        public UpdateVideoProgressAsyncTask(VideoProgressDao videoProgressDao) {
            if (videoProgressDao == null) {
                Intrinsics.checkNotNullParameter(videoProgressDao, "videoProgressDao");
                throw null;
            }
            this.categoryDao = videoProgressDao;
        }

        public final VideoProgressDao getCategoryDao() {
            return this.categoryDao;
        }

        @Override
        public Unit doInBackground(Video_Progress... params) {
            if (params != null) {
                VideoProgressDao videoProgressDao = this.categoryDao;
                // A null entry throws a NullPointerException instead of reaching the DAO.
                Video_Progress videoProgress = params[0];
                if (videoProgress != null) {
                    videoProgressDao.updateVideoProgress(videoProgress);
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
     * Rejects a null application with a NullPointerException; otherwise every field is set before
     * returning, or a null database instance throws.
     */
    public VideoProgressRepository(Application application) {
        if (application != null) {
            this.pullLoad = new MutableLiveData<>();
            // LiveData.setValue throws when called off the main thread, so the repository must be
            // constructed on the main thread.
            this.pullLoad.setValue(null);
            DownloadVideoDatabase.Companion companion = DownloadVideoDatabase.Companion;
            Context applicationContext = application.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
            DownloadVideoDatabase downloadVideoDatabase = companion.getInstance(applicationContext);
            if (downloadVideoDatabase != null) {
                VideoProgressDao dao = downloadVideoDatabase.videoProgressDao();
                this.videoProgressDao = dao;
                LiveData<List<Video_Progress>> progressList = dao.getAllVideoProgress();
                this.allVideoProgress = progressList;
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullParameter(application, "application");
        throw null;
    }

    public final LiveData<List<Video_Progress>> getAllVideoProgress() {
        return this.allVideoProgress;
    }

    public final void insert(Video_Progress videoProgress) {
        if (videoProgress != null) {
            // A new task per call, as each AsyncTask instance can execute only once; the call
            // returns before the insert is done.
            new InsertVideoProgressAsyncTask(this.videoProgressDao).execute(new Video_Progress[]{videoProgress});
        } else {
            Intrinsics.checkNotNullParameter(videoProgress, "videoProgress");
            throw null;
        }
    }

    public final void update(Video_Progress videoProgress) {
        if (videoProgress != null) {
            // By default execute queues tasks on one serial executor, so an update queued after an
            // insert of the same entry runs after it.
            new UpdateVideoProgressAsyncTask(this.videoProgressDao).execute(new Video_Progress[]{videoProgress});
        } else {
            Intrinsics.checkNotNullParameter(videoProgress, "videoProgress");
            throw null;
        }
    }

    public final void deleteVideoProgress(Video_Progress videoProgress) {
        if (videoProgress != null) {
            // Unlike the other writes, this DAO call runs on the caller's thread and returns only
            // once the DAO call finishes.
            this.videoProgressDao.deleteVideoProgress(videoProgress);
            return;
        }
        Intrinsics.checkNotNullParameter(videoProgress, "videoProgress");
        throw null;
    }

    public final void deleteAllVideoProgress() {
        // The empty array fills the varargs slot; the task never reads it.
        new DeleteAllVideoProgressAsyncTask(this.videoProgressDao).execute(new Unit[0]);
    }

    public final void insert(List<Video_Progress> list) {
        if (list != null) {
            // The list goes in as the only element of a raw List array and is read back as
            // params[0].
            new InsertListVideoProgressAsyncTask(this.videoProgressDao).execute(new List[]{list});
        } else {
            Intrinsics.checkNotNullParameter(list, "listVideoProgress");
            throw null;
        }
    }

    public final void setPull(Video_Progress videoProgress) {
        if (videoProgress != null) {
            // Replaces the held value; like the constructor's setValue, this must run on the main
            // thread.
            this.pullLoad.setValue(videoProgress);
        } else {
            Intrinsics.checkNotNullParameter(videoProgress, "videoProgress");
            throw null;
        }
    }
}
