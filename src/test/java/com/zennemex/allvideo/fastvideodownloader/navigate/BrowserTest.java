/*
 * Robolectric tests of MainNavigateActivity's browser. open() presses FirstActivity's openBrowser
 * button and starts the browser with the intent it fired, or with an intent the test supplies. It
 * then waits for one tab and an attached WebView. The tests drive the search box, the bottom bar
 * (lay1 history, lay2 web, lay4 tabs), the tab and history lists, and the WebView's client
 * callbacks. Results are read from the model's tab list, the attached WebView's last loaded URL
 * and the toolbar title. BrowserClient's static WebView is cleared after each test so the next
 * open() waits for its own.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zennemex.allvideo.fastvideodownloader.Waits.waitFor;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennemex.allvideo.fastvideodownloader.FirstActivity;
import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.browser.web.BrowserClient;
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;
import com.zennemex.allvideo.fastvideodownloader.page.adapter.TabWebAdapter;
import com.zennemex.allvideo.fastvideodownloader.page.adapter.TabWebContainer;
import com.zennemex.allvideo.fastvideodownloader.repository.WebTabRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The browser screen as the hub opens it; pages don't load here, so the tests call the WebView's
 * clients as a page would.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest
{
    private MainNavigateActivity activity;

    @After
    public void reset()
    {
        BrowserClient.webViewAttached = null;
    }

    /** Opens the browser from the hub (or with the given intent) and waits for its first tab. */
    private void open(Intent intent)
    {
        if (intent == null) {
            FirstActivity hub = Robolectric.buildActivity(FirstActivity.class).setup().get();
            hub.findViewById(R.id.openBrowser).performClick();
            // The intent the hub's button started is taken from the shadow and reused to build the
            // browser activity.
            intent = shadowOf(hub).getNextStartedActivity();
        }
        activity = Robolectric.buildActivity(MainNavigateActivity.class, intent).setup().get();
        // At least one tab is required, because a shared-text intent can already have added a
        // second.
        waitFor(() -> tabs().size() >= 1 && BrowserClient.webViewAttached != null);
    }

    private List<WebTab> tabs()
    {
        List<WebTab> tabs = activity.model.getAllWebTab().getValue();
        // The Room-backed LiveData is null until its first delivery, so an empty list stands in
        // until then.
        return tabs == null ? java.util.Collections.emptyList() : tabs;
    }

    private static String currentUrl()
    {
        return shadowOf(BrowserClient.webViewAttached).getLastLoadedUrl();
    }

    private void waitForTab(int count, String url)
    {
        // Tab count and URL are checked together because the tab insert and the page load finish
        // separately.
        waitFor(() -> tabs().size() == count && url.equals(currentUrl()));
    }

    private void search(String text)
    {
        EditText search = activity.findViewById(R.id.search);
        search.setText(text);
        // Calling onEditorAction with IME_ACTION_SEARCH acts as if the keyboard's search key were
        // pressed.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private void navigate(int item)
    {
        activity.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String title()
    {
        return ((TextView) activity.findViewById(R.id.toolbarTitle)).getText().toString();
    }

    @Test
    public void searchOpensTheEnginesPageInANewTabThenLoadsAUrlInTheCurrentOne()
    {
        open(null);
        search("cats");
        // Plain words become a search engine query in a new tab, so the tab count goes from 1 to
        // 2.
        waitForTab(2, "https://www.google.com/search?q=cats");
        assertEquals(MainNavigateViewModel.NavigateState.WEB, MainNavigateActivity.navigateState);
        search("example.com");
        waitForTab(2, "http://example.com");
    }

    @Test
    public void searchTextIsEncodedIntoTheEnginesQuery()
    {
        open(null);
        search("cats & dogs #1");
        // The space becomes %20, & becomes %26 and # becomes %23.
        waitForTab(2, "https://www.google.com/search?q=cats%20%26%20dogs%20%231");
    }

    @Test
    public void socialTileOpensItsSiteInANewTab()
    {
        open(null);
        RecyclerView social = activity.findViewById(R.id.mainSocialRecycler);
        waitFor(() -> social.getChildCount() > 0);
        social.getChildAt(0).performClick();
        waitForTab(2, "https://www.facebook.com");
    }

    @Test
    public void bottomBarSwitchesScreensAndTheTitleAndMenuFollow()
    {
        open(null);
        // The first screen is history: the title reads "History" and the menu offers clear
        // history.
        assertEquals("History", title());
        assertNotNull(activity.menu.findItem(R.id.actionClearHistory));
        navigate(R.id.lay4);
        // The tabs screen's title uses the singular form for a count of 1.
        waitFor(() -> "1 tab".equals(title()));
        assertNotNull(activity.menu.findItem(R.id.actionCloseAllTabs));
        assertNotNull(activity.getSupportActionBar());
        navigate(R.id.lay2);
        // On the web screen the base container is hidden and the action bar is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.baseContainer).getVisibility());
        assertFalse(activity.getSupportActionBar().isShowing());
        navigate(R.id.lay1);
        assertEquals("History", title());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.baseContainer).getVisibility());
    }

    @Test
    public void tabsScreenCountsOpensClosesOneAndClosesAll()
    {
        open(null);
        activity.model.loadInNewTab("a.example");
        waitForTab(2, "http://a.example");
        activity.model.loadInNewTab("b.example");
        waitForTab(3, "http://b.example");
        navigate(R.id.lay4);
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitFor(() -> "3 tabs".equals(title()) && list.getChildCount() == 3);
        assertEquals("3", ((TextView) activity.findViewById(R.id.countText)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.countTabs)).getText().toString());
        // the second row opens its tab on the web screen
        list.getChildAt(1).performClick();
        // A hidden base container means the web screen is showing.
        waitFor(() -> activity.findViewById(R.id.baseContainer).getVisibility() == View.GONE);
        String opened = currentUrl();
        // Either URL is accepted, since the test doesn't fix the order of rows in the list.
        assertTrue(opened.equals("http://a.example") || opened.equals("http://b.example"));
        navigate(R.id.lay4);
        waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        waitFor(() -> tabs().size() == 2 && list.getChildCount() == 2 && "2 tabs".equals(title()));
        // The menu handler is called directly with the close-all item; the next line confirms the
        // dialog's positive button.
        activity.onMenuItemSelected(0, activity.menu.findItem(R.id.actionCloseAllTabs));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // all closed: a fresh default tab takes their place
        waitFor(() -> tabs().size() == 1 && "1 tab".equals(title()));
    }

    @Test
    public void tabsScreenHearsEachChangeOnce()
    {
        open(null);
        navigate(R.id.lay4);
        waitFor(() -> "1 tab".equals(title()));
        List<String> titles = new ArrayList<>();
        // Every title value posted from here on is recorded, including repeats.
        activity.model.getTitleToolbarLiveData().observeForever(titles::add);
        // The tab is inserted through the repository, outside the UI, as another writer would.
        new WebTabRepository(activity.getApplication()).insert(new WebTab("Page", "http://page.example", "page", "", false));
        waitFor(() -> "2 tabs".equals(title()));
        // A final idle flushes any late posts, so a duplicate "2 tabs" would appear in the list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("1 tab", "2 tabs"), titles);
    }

    @Test
    public void tabsListShowsAChangedTabsNewUrlInItsOwnRow()
    {
        open(null);
        // A standalone adapter in its own RecyclerView is checked apart from the activity's lists.
        TabWebAdapter adapter = new TabWebAdapter(null);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        WebTab first = new WebTab("A", "http://a.example", "a", "", false);
        adapter.setAllWebTab(Arrays.asList(container(first), container(new WebTab("B", "http://b.example", "b", "", false))));
        list.measure(0, 0);
        // The first list is laid out so its rows are bound before the second list replaces it.
        list.layout(0, 0, 1000, 2000);
        // a new tab comes before the tab that went on to another page
        adapter.setAllWebTab(Arrays.asList(container(first), container(new WebTab("C", "http://c.example", "c", "", false)),
                container(new WebTab("B", "http://b.example/next", "b", "", false))));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("http://b.example/next", ((TextView) row.findViewById(R.id.url)).getText().toString());
    }

    private TabWebContainer container(WebTab tab)
    {
        return new TabWebContainer(tab, activity);
    }

    @Test
    public void finishedPageLandsInHistoryWhichOpensDeletesAndClears()
    {
        open(null);
        // Title, progress 100 and onPageFinished are then played in the order a real load would
        // report them.
        activity.model.loadInNewTab("news.example");
        waitForTab(2, "http://news.example");
        WebView web = BrowserClient.webViewAttached;
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "News");
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://news.example");
        navigate(R.id.lay1);
        RecyclerView history = activity.findViewById(R.id.historyRecycler);
        // The finished page yields exactly one history row.
        waitFor(() -> history.getChildCount() == 1);
        assertEquals("News", ((TextView) history.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // the tab keeps the title that the finished page reports (Robolectric's WebView reports its url,
        // until the injected video script's javascript: url replaces it)
        waitFor(() -> tabs().stream().anyMatch(tab -> "http://news.example".equals(tab.getName()) && "http://news.example".equals(tab.getUrl())));
        // Opening a history row loads its page in a new tab, so the count rises to 3.
        history.getChildAt(0).performClick();
        waitForTab(3, "http://news.example");
        navigate(R.id.lay1);
        waitFor(() -> history.getChildCount() == 1);
        history.getChildAt(0).findViewById(R.id.delete).performClick();
        waitFor(() -> activity.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        // A title received after the delete adds a history entry again.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "News again");
        waitFor(() -> history.getChildCount() == 1);
        // Clear history is invoked through the menu handler and must leave the list empty.
        activity.onMenuItemSelected(0, activity.menu.findItem(R.id.actionClearHistory));
        waitFor(() -> activity.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void textSharedFromAnotherAppOpensInANewTab()
    {
        // A text/plain share containing a domain, as another app would send it.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "shared.example");
        open(send);
        // The shared text opens in a second tab next to the default one.
        waitFor(() -> tabs().size() == 2 && "http://shared.example".equals(currentUrl()));
    }

    @Test
    public void popupWindowBecomesANewTab()
    {
        open(null);
        WebView page = BrowserClient.webViewAttached;
        // The transport carries the new WebView back to the page that asked for the window.
        WebView.WebViewTransport transport = page.new WebViewTransport();
        Message message = Message.obtain(new Handler(Looper.getMainLooper()), 1, transport);
        // The arguments are isDialog false and isUserGesture true; returning true means the
        // browser accepted the popup.
        assertTrue(shadowOf(page).getWebChromeClient().onCreateWindow(page, false, true, message));
        waitFor(() -> tabs().size() == 2);
        assertNotNull(transport.getWebView());
        // The popup's WebView becomes the attached one, and its tab is flagged as a popup.
        assertEquals(transport.getWebView(), BrowserClient.webViewAttached);
        assertTrue(tabs().stream().anyMatch(WebTab::getPopup));
    }
}
