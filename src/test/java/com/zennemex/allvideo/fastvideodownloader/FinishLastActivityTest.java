/*
 * Robolectric tests of the exit screen that Back on FirstActivity opens. The screen shows the apps
 * in the static Splash_Activity.use_app_List, each with an Install button that opens a store page
 * or falls back to a web page. It hides that section when the list is empty, and has a No button
 * that closes only itself and a Yes button. Each test sets the static list before building the
 * screen, because a static value outlives a test.
 */
package com.zennemex.allvideo.fastvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennemex.allvideo.fastvideodownloader.Data.MoreAppList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FinishLastActivityTest
{
    private static MoreAppList.DATum app(String name, String packageName)
    {
        // DATum is an inner class, so each entry needs an enclosing MoreAppList instance.
        MoreAppList.DATum app = new MoreAppList().new DATum();
        app.setName(name);
        app.setPackageName(packageName);
        app.setIcon("");
        return app;
    }

    /** The hub's Back opens the exit screen, which the test then builds from that intent. */
    private static FinishLastActivity openFromHub(FirstActivity hub)
    {
        // Robolectric records the started intent instead of launching it, so the test builds the
        // screen itself from that intent.
        hub.onBackPressed();
        Intent exit = shadowOf(hub).getNextStartedActivity();
        assertEquals(FinishLastActivity.class.getName(), exit.getComponent().getClassName());
        FinishLastActivity activity = Robolectric.buildActivity(FinishLastActivity.class, exit).setup().get();
        // Runs the work posted to the main thread during setup, such as ad callbacks, before
        // anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsTheMoreAppsAndInstallOpensTheStorePage()
    {
        Splash_Activity.use_app_List = new ArrayList<>();
        Splash_Activity.use_app_List.add(app("Music Player", "com.example.musicplayer"));
        Splash_Activity.use_app_List.add(app("Photo Editor", "com.example.photoeditor"));
        FinishLastActivity activity = openFromHub(Robolectric.buildActivity(FirstActivity.class).setup().get());

        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Setup lays the grid out, so both entries are bound as child views.
        assertEquals(2, grid.getChildCount());
        // Child 1 is the second entry added, so the rows keep the list order.
        assertEquals("Photo Editor", ((TextView) grid.getChildAt(1).findViewById(R.id.rv_textView)).getText().toString());
        // The native ad does not fill: its placeholder is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.fl_adplaceholder).getVisibility());

        grid.getChildAt(1).findViewById(R.id.btn_ins).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.photoeditor", store.getDataString());

        // Without a store app the same page opens on the web.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.musicplayer"));
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        IntentFilter pages = new IntentFilter(Intent.ACTION_VIEW);
        pages.addCategory(Intent.CATEGORY_DEFAULT);
        pages.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, pages);
        grid.getChildAt(0).findViewById(R.id.btn_ins).performClick();
        // Only the data URI is compared; row 0 is the music player.
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void noClosesOnlyTheExitScreenAndYesClosesTheApp()
    {
        Splash_Activity.use_app_List = new ArrayList<>();
        FirstActivity hub = Robolectric.buildActivity(FirstActivity.class).setup().get();
        FinishLastActivity activity = openFromHub(hub);
        // An empty list hides the more-apps section.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_more).getVisibility());

        activity.findViewById(R.id.btn_no).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(hub.isFinishing());

        // Back still opens the exit screen after No, because the hub was left running.
        FinishLastActivity again = openFromHub(hub);
        again.findViewById(R.id.btn_yes).performClick();
        assertTrue(again.isFinishing());
        // Yes also sets the static flag Ads_kye_glob.gg_fb_show.
        assertTrue(Ads_kye_glob.gg_fb_show);
    }
}
