package com.zennemex.allvideo.fastvideodownloader;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.lifecycle.ViewModelProvider;

import com.zennemex.allvideo.fastvideodownloader.db.DownloadVideoDatabase;

import java.lang.reflect.Field;

/**
 * The app under Robolectric (robolectric.properties): every test gets a new Application in one
 * process, so the process-wide singletons that a device keeps for the life of its one Application
 * (the database, the view-model factory, the arch executors) start anew with each test's app.
 */
public class TestApp extends App
{
    @Override
    public void onCreate()
    {
        DownloadVideoDatabase.Companion.destroyInstance();
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor());
        try
        {
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
