/*
 * Gives callers a LiveData view of all web tabs and queues insert, update, delete and delete-all
 * on the web-tab DAO through separate single-use AsyncTask classes. The constructor fetches the
 * database and DAO once and caches both, so every method shares that DAO. Write methods return at
 * once; tasks started with execute run in submission order on AsyncTask's default serial executor.
 */
package com.zennemex.allvideo.fastvideodownloader.repository;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.db.DownloadVideoDatabase;
import com.zennemex.allvideo.fastvideodownloader.db.dao.WebTabDao;
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WebTabRepository {
    private WebTabDao webTabDao;

    private LiveData allWebTab;

    public WebTabRepository(Application application) {
        DownloadVideoDatabase.Companion companion = DownloadVideoDatabase.Companion;
        // No null check comes first, so a null application fails here with a NullPointerException.
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
        DownloadVideoDatabase downloadVideoDatabase = companion.getInstance(applicationContext);
        if (downloadVideoDatabase != null) {
            WebTabDao dao = downloadVideoDatabase.webTabDao();
            this.webTabDao = dao;
            LiveData webTabs = dao.getAllWebTab();
            this.allWebTab = webTabs;
            return;
        }
        // Reached only when getInstance returns null; the constructor then throws and yields no
        // repository.
        Intrinsics.throwNpe();
        throw null;
    }

    public final LiveData getAllWebTab() {
        return this.allWebTab;
    }

    public final void insert(WebTab webTab) {
        if (webTab != null) {
            // Each call builds a new task holding the cached DAO; the one-element array is read
            // back as params[0].
            new WebTabRepositoryInsertWebTabAsyncTask(this.webTabDao).execute(new WebTab[]{webTab});
            return;
        }
        Intrinsics.checkNotNullParameter(webTab, "webTab");
        throw null;
    }

    public final void updateWebTab(WebTab webTab) {
        if (webTab != null) {
            new WebTabRepositoryUpdateWebTabAsyncTask(this.webTabDao).execute(new WebTab[]{webTab});
        } else {
            Intrinsics.checkNotNullParameter(webTab, "webTab");
            throw null;
        }
    }

    public final void deleteAllWebTab() {
        // The empty Unit array satisfies the varargs signature and is never indexed by the task.
        new WebTabRepositoryDeleteAllWebTabDaoAsyncTask(this.webTabDao).execute(new Unit[0]);
    }

    public final void deleteWebTab(WebTab webTab) {
        if (webTab != null) {
            new WebTabRepositoryDeleteWebTabAsyncTask(this.webTabDao).execute(new WebTab[]{webTab});
        } else {
            Intrinsics.checkNotNullParameter(webTab, "webTab");
            throw null;
        }
    }
}
