package com.zennemex.allvideo.fastvideodownloader;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zennemex.allvideo.fastvideodownloader.db.DownloadVideoDatabase;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The app under Robolectric (robolectric.properties): every test gets a new Application in one
 * process, so the process-wide singletons that a device keeps for the life of its one Application
 * (the database, the view-model factory, the arch executors, the local broadcast manager, the
 * file provider's resolved folders) start anew with each test's app.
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
            forget(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
            forget(LocalBroadcastManager.class, "mInstance");
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void forget(Class<?> owner, String field) throws ReflectiveOperationException
    {
        Field instance = owner.getDeclaredField(field);
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
