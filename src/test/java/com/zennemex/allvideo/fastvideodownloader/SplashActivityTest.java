/*
 * Robolectric tests of the splash screen. After ten seconds of looper time it starts FirstActivity
 * and finishes. When online it also downloads the app list and keeps in
 * Splash_Activity.use_app_List only the apps that are not installed. One AppServer per class
 * serves apps/ac.json from a temp folder, and the app reaches it through the app.server system
 * property.
 */
package com.zennemex.allvideo.fastvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import okhttp3.mockwebserver.MockWebServer;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest
{
    private static AppServer server;
    private static String setting;

    @BeforeClass
    public static void startServer() throws Exception
    {
        File data = Files.createTempDirectory("server").toFile();
        new File(data, "apps").mkdirs();
        Files.write(new File(data, "apps/ac.json").toPath(), ("[{\"ID\":1,\"Icon\":\"\",\"Name\":\"Installed\",\"PackageName\":\"com.example.installed\"},"
                + "{\"ID\":2,\"Icon\":\"\",\"Name\":\"New\",\"PackageName\":\"com.example.fresh\"}]").getBytes());
        server = AppServer.start(data, 0);
        // setProperty returns the earlier value, which stopServer puts back so that later test
        // classes see the old setting.
        setting = System.setProperty("app.server", server.url());
    }

    @AfterClass
    public static void stopServer()
    {
        server.stop();
        System.setProperty("app.server", setting);
    }

    @Test
    public void afterTenSecondsTheHubStartsAndTheListHoldsTheAppsNotInstalled() throws Exception
    {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        // Installs the first served package in the fake package manager, so only the second one
        // should be kept.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // Advances the fake clock by ten seconds, which runs the delayed start without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The download runs off the main thread, so the test polls in real time: up to 100 rounds
        // of 50 ms, five seconds in all. Each round idles the looper to run any result posted to
        // it.
        for (int i = 0; i < 100 && Splash_Activity.use_app_List.isEmpty(); i++)
        {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, Splash_Activity.use_app_List.size());
        assertEquals("com.example.fresh", Splash_Activity.use_app_List.get(0).getPackageName());
    }

    @Test
    public void offlineNoRequestIsMadeAndTheListStaysEmpty() throws Exception
    {
        MockWebServer web = new MockWebServer();
        web.start();
        // Points the app at a MockWebServer, whose request count shows whether anything was sent.
        Ads_kye_glob.useServer(web.url("/").toString());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);

        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // A short real wait gives a request time to arrive if one had been started, so a count of
        // zero is meaningful.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(FirstActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, web.getRequestCount());
        assertTrue(Splash_Activity.use_app_List.isEmpty());
        web.shutdown();
    }
}
