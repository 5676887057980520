/*
 * Drives the browser screen under Robolectric and reaches settings through the browser's menu. It
 * checks the search-engine screen, the download-folder dialog and the history row, along with the
 * install-referrer broadcast and the encrypt test screen. Most tests end by waiting until the tab
 * count from the view model's LiveData has grown and the attached WebView has loaded a given URL.
 * Both change asynchronously, so they are polled with Waits.waitFor. After each test the database
 * singleton is closed and dropped, and the static WebView reference is cleared, so nothing carries
 * over to the next test.
 */
package com.zennemex.allvideo.fastvideodownloader.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zennemex.allvideo.fastvideodownloader.Waits.waitFor;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zennemex.allvideo.fastvideodownloader.AES_Helper;
import com.zennemex.allvideo.fastvideodownloader.EncryptTestActivity;
import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.browser.web.BrowserClient;
import com.zennemex.allvideo.fastvideodownloader.db.DownloadVideoDatabase;
import com.zennemex.allvideo.fastvideodownloader.navigate.MainNavigateActivity;
import com.zennemex.allvideo.fastvideodownloader.navigate.MainNavigateViewModel;
import com.zennemex.allvideo.fastvideodownloader.searchengine.SearchEngineActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;

/** Settings, reached from the browser's menu, with its search-engine and folder screens; the referrer links. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
    /**
     * Kept so a test can drive the browser activity's lifecycle, as the pause and resume after
     * choosing an engine do.
     */
    private ActivityController<MainNavigateActivity> controller;
    private MainNavigateActivity activity;

    @After
    public void reset() throws Exception
    {
        if (DownloadVideoDatabase.instance != null) {
            DownloadVideoDatabase.instance.close();
        }
        DownloadVideoDatabase.Companion.destroyInstance();
        // A static field, so it is cleared here. Otherwise the next test's openBrowser wait could
        // pass on a WebView left from this one.
        BrowserClient.webViewAttached = null;
    }

    private int tabs()
    {
        // Null before the LiveData's first value, which counts as zero tabs.
        List<?> tabs = activity.model.getAllWebTab().getValue();
        return tabs == null ? 0 : tabs.size();
    }

    private void waitForTab(int count, String url)
    {
        // Waits on both conditions together, because the new tab row and the page load arrive
        // separately.
        waitFor(() -> tabs() == count && url.equals(shadowOf(BrowserClient.webViewAttached).getLastLoadedUrl()));
    }

    private void openBrowser()
    {
        // setup() runs create, start and resume. The wait then needs at least one tab row and a
        // WebView attached.
        controller = Robolectric.buildActivity(MainNavigateActivity.class).setup();
        activity = controller.get();
        waitFor(() -> tabs() >= 1 && BrowserClient.webViewAttached != null);
    }

    private void openSettings()
    {
        openBrowser();
        // Picks the settings item as if chosen from the menu. The idle runs the queued screen
        // change before the title is read.
        activity.onMenuItemSelected(0, activity.menu.findItem(R.id.actionSettings));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Settings", text(R.id.toolbarTitle));
    }

    private String text(int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first ListView in a view tree, returning null if there is none.
     * Used to reach the dialog's folder list.
     */
    private static ListView listIn(View view)
    {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The instanceof test sits in the loop condition, so a leaf view that is not a ListView
        // ends with null at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void choosingBingMakesTheNextSearchGoToBing()
    {
        openSettings();
        int before = tabs();
        assertEquals("Google", text(R.id.nameSearchEngine));
        activity.findViewById(R.id.searchEngine).performClick();
        // Robolectric records the started intent without launching it, so the engine screen is
        // built from that intent by hand.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SearchEngineActivity engines = Robolectric.buildActivity(SearchEngineActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The native ad does not fill: the failure branch shows the ad text instead of the slots.
        assertEquals(View.VISIBLE, engines.findViewById(R.id.ad_txt).getVisibility());
        assertEquals(View.GONE, engines.findViewById(R.id.google_native_banner).getVisibility());
        engines.findViewById(R.id.bing).performClick();
        // Pausing and resuming the browser is what makes the settings row show the newly stored
        // engine.
        controller.pause().resume();
        assertEquals("Bing", text(R.id.nameSearchEngine));

        EditText search = activity.findViewById(R.id.search);
        search.setText("cats");
        // The IME search action with "cats" should open one new tab on the Bing search URL with
        // q=cats.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForTab(before + 1, "https://www.bing.com/search?q=cats");
    }

    @Test
    public void folderChosenInTheDialogIsStoredAndShown()
    {
        // Write permission is granted before settings opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VideoDownloader");
        // The Clips subfolder must exist for the dialog to list it. mkdirs returns true only when
        // it creates the folder, so it is new here.
        assertTrue(new File(folder, "Clips").mkdirs());
        openSettings();
        assertEquals(folder.getPath(), text(R.id.userPath));

        activity.findViewById(R.id.downloadLocation).performClick();
        // Opening the folder dialog also shows the current location in a toast.
        assertEquals("Location : " + folder.getPath(), ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = listIn(dialog.getWindow().getDecorView());
        // Clips is expected at list position 1.
        assertEquals("Clips", list.getItemAtPosition(1));
        // Selects Clips (position 1, id 1), then the positive button confirms the choice.
        list.performItemClick(null, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new File(folder, "Clips").getPath(), text(R.id.userPath));
        // A fresh SettingsViewModel reads the same path, so the choice is stored and not only
        // displayed.
        assertEquals(new File(folder, "Clips").getPath(), new SettingsViewModel(RuntimeEnvironment.getApplication()).getUserPath());
    }

    @Test
    public void historyRowOpensHistory()
    {
        openSettings();
        activity.findViewById(R.id.history).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // navigateState is static, so it can be read without going through the activity instance.
        assertEquals(MainNavigateViewModel.NavigateState.NEW_TAB_OR_HISTORY, MainNavigateActivity.navigateState);
        assertEquals("History", text(R.id.toolbarTitle));
    }

    private static void referrer(String value)
    {
        // The broadcast carries the referrer string in the extra named referrer.
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", value);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void referrerBroadcastOpensItsDecryptedLinkInANewTab() throws Exception
    {
        openBrowser();
        int before = tabs();
        referrer("utm_source=google-play&utm_medium=organic");
        // A plain campaign referrer opens no tab.
        assertEquals(before, tabs());
        // A URL-encoded encrypted link is decrypted and opened in one new tab.
        referrer(URLEncoder.encode(AES_Helper.encrypt("https://example.com/promo"), "UTF-8"));
        waitForTab(before + 1, "https://example.com/promo");
    }

    @Test
    public void testScreenEncryptsDecryptsAndItsLinkOpens()
    {
        openBrowser();
        int before = tabs();
        activity.onMenuItemSelected(0, activity.menu.findItem(R.id.actionGoToTest));
        // The test screen is started for a result, so its intent is taken from the for-result
        // record.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        EncryptTestActivity test = Robolectric.buildActivity(EncryptTestActivity.class, started).setup().get();
        test.findViewById(R.id.send).performClick();
        assertEquals("Url empty", ShadowToast.getTextOfLatestToast());
        // Sending with an empty field only toasts "Url empty" and keeps the screen open.
        assertFalse(test.isFinishing());

        ((EditText) test.findViewById(R.id.editText)).setText("https://example.com/clip");
        test.findViewById(R.id.enccript).performClick();
        String encrypted = ((EditText) test.findViewById(R.id.encriptedText)).getText().toString();
        assertNotEquals("", encrypted);
        // The encrypted text is non-empty and does not contain the plain host.
        assertFalse(encrypted.contains("example"));
        test.findViewById(R.id.decript).performClick();
        assertEquals("https://example.com/clip", ((EditText) test.findViewById(R.id.decriptedText)).getText().toString());
        test.findViewById(R.id.send).performClick();
        assertTrue(test.isFinishing());
        // Robolectric does not deliver the result itself, so the finished screen's code and intent
        // are handed back to the browser, which opens the link.
        shadowOf(activity).receiveResult(started, shadowOf(test).getResultCode(), shadowOf(test).getResultIntent());
        waitForTab(before + 1, "https://example.com/clip");
    }
}
