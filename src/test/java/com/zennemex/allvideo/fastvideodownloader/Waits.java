package com.zennemex.allvideo.fastvideodownloader;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waiting in the tests for the app's background work (Room, the repositories' tasks, HTTP): the main
 * looper is run until the condition holds, for at most 10 s.
 */
public final class Waits
{
    private Waits()
    {
    }

    public static void waitFor(BooleanSupplier check)
    {
        try
        {
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10))
            {
                shadowOf(Looper.getMainLooper()).idle();
                if (check.getAsBoolean())
                {
                    return;
                }
            }
        }
        catch (InterruptedException e)
        {
            throw new AssertionError(e);
        }
        fail("condition not reached");
    }
}
