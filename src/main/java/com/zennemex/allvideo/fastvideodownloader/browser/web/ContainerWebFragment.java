/*
 * Hosts the browser's web screen. onViewCreated takes the view models and sets up the observers,
 * the URL checker and a hidden background WebView for video detection. Tabs become WebHolders:
 * each holds a WebView in a refresh layout, is kept in holders by tab id and is added to
 * baseWebViewBox. openWebTab shows one holder and hides the rest. Most methods use the view models
 * and the view, so they may only be called after onViewCreated has run.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.web;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.zennemex.allvideo.fastvideodownloader.Navigate_Base_Fragment;
import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.browser.callback.BackPressedListener;
import com.zennemex.allvideo.fastvideodownloader.browser.choicelogic.UrlChecker;
import com.zennemex.allvideo.fastvideodownloader.browser.viewmodel.Box_ViewModel;
import com.zennemex.allvideo.fastvideodownloader.browser.viewmodel.BrowserViewModel;
import com.zennemex.allvideo.fastvideodownloader.browser.viewmodel.WebViewModel;
import com.zennemex.allvideo.fastvideodownloader.browser.viewmodel.Web_Model_ContainerView;
import com.zennemex.allvideo.fastvideodownloader.browser.widget.Custom_RefreshLayout;
import com.zennemex.allvideo.fastvideodownloader.browser.widget.settings.WebView_Settings;
import com.zennemex.allvideo.fastvideodownloader.db.entity.ContainerForDelete;
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

/**
 * The web screen: one WebView per WebTab, each in a pull-to-refresh layout, stacked in
 * baseWebViewBox; only the current one is shown.
 */
public final class ContainerWebFragment extends Navigate_Base_Fragment implements BackPressedListener {

    /**
     * Static, and replaced each time the view is created.
     */
    public static WebViewContainer_Background backgroundWebViewContainer;
    public UrlChecker<String> urlChecker;
    /**
     * -1 means no height is known yet; only a positive value is applied to new WebViews.
     */
    public int stageHeight = -1;

    private WebViewModel webViewModel;
    private Box_ViewModel boxViewModel;
    private BrowserViewModel browserViewModel;
    private Web_Model_ContainerView webContainerViewModel;
    /**
     * Null until setupObserverRefer runs, and used there as a once-only guard.
     */
    private ContainerWebFragmentsetupViewModelObserve4<String> newTabObserver;
    // Holders by tab id, in the order they were added.
    private final LinkedHashMap<String, WebHolder> holders = new LinkedHashMap<>();

    /**
     * These static accessors let the separate observer and callback classes reach the private view
     * models, e.g. Cont_WebFrag_BackgroundWebView_observe1 reaches webViewModel this way.
     */
    public static WebViewModel _access$getWebViewModel$p(ContainerWebFragment fragment) {
        return fragment.webViewModel;
    }

    public static Box_ViewModel _access$getBoxViewModel$p(ContainerWebFragment fragment) {
        return fragment.boxViewModel;
    }

    public static BrowserViewModel _access$getBrowserViewModel$p(ContainerWebFragment fragment) {
        return fragment.browserViewModel;
    }

    public static Web_Model_ContainerView _access$getWebContainerViewModel$p(ContainerWebFragment fragment) {
        return fragment.webContainerViewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.container_web_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view models are scoped to this fragment, so they outlive a view that is torn down
        // and rebuilt.
        ViewModelProvider provider = new ViewModelProvider(this);
        webViewModel = provider.get(WebViewModel.class);
        boxViewModel = provider.get(Box_ViewModel.class);
        browserViewModel = provider.get(BrowserViewModel.class);
        webContainerViewModel = provider.get(Web_Model_ContainerView.class);
        boxViewModel.getAllWebTab().observe(this, new ContaiWebFragment_ModelObserve1<>(this, new Cont_WebFrag_ViewModelObserve_DeleteAllPage1<>(this)));
        getNavigateViewModel().getWebViewHeight().observe(this, new ContaiWebFragme_ModelObserve3<>(this));
        webContainerViewModel.getCreateDefaultTab().observe(this, new ContainerWebFragmentsetupViewModelObserve5<>(this));
        setupVideoDetection();
    }

    /**
     * Found videos are checked for size on the checker's thread; the results of page scripts pass
     * through the url results. Owned by the view, so a script result's one-shot observer (owned by
     * the fragment) leaves it in place.
     */
    private void setupVideoDetection() {
        // The Handler is bound to the calling main thread; start here is paired with quit in
        // onDestroyView.
        urlChecker = new UrlChecker<>(new Handler());
        urlChecker.setUrlCheckerListener(new ContainerWeb_CheckerListener1(this));
        urlChecker.start();
        urlChecker.getLooper();
        webViewModel.getAllUrlResult().observe(getViewLifecycleOwner(), new ContaWebFragme_View_ModelObserve2<>(this));
        // This WebView is never added to the layout; its page reports found links through
        // JavaMethod to Container_WebFragmeBgWebView1.
        backgroundWebViewContainer = new WebViewContainer_Background(new WebView(requireContext()));
        backgroundWebViewContainer.getBackgroundWebView().addJavascriptInterface(new CustomJavaScriptInterface(new Container_WebFragmeBgWebView1(this)), "JavaMethod");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the checker made for this view; the next view makes and starts a new one.
        urlChecker.quit();
    }

    @Override
    public View returnNestedView() {
        // Null before the view models exist or while no holder is current.
        WebHolder holder = browserViewModel != null ? browserViewModel.getCurrentHolderLiveData().getValue() : null;
        return holder != null ? holder.getWebView() : null;
    }

    @Override
    public String returnTitle() {
        return null;
    }

    @Override
    public boolean onBackPressed() {
        // Back first goes back in the current page's history; false lets the caller handle the
        // press.
        WebView webView = (WebView) returnNestedView();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public final boolean isCurrentTab(String uId) {
        View webView = returnNestedView();
        // Compares the current holder's tab id; false when no WebView is shown.
        return webView != null && Intrinsics.areEqual(browserViewModel.getCurrentHolderLiveData().getValue().getWebTab().getUId(), uId);
    }

    public final WebView createWebView(WebTab webTab) {
        WebView webView = newWebView(webTab);
        // The tab's URL is loaded right away; popups use newWebView instead and load nothing.
        webView.loadUrl(webTab.getUrl());
        return webView;
    }

    private WebView newWebView(WebTab webTab) {
        WebView webView = new WebView(requireContext());
        new WebView_Settings(webView);
        // Each WebView gets its own clients and script interface, all bound to its tab, so the
        // callbacks know which tab raised them.
        webView.setWebViewClient(new BrowserClient(new ContainerWebFragmentsetupWebViewClient1(this, webTab)));
        webView.setWebChromeClient(new BrowserChromeClient(new ContainWebFragme_WebChromeClient1(this, webTab)));
        // The name JavaMethod is the one the injected scripts call.
        webView.addJavascriptInterface(new CustomJavaScriptInterface(new Container_Web_Fragmentsetup_ScriptInterface1(this, webTab)), "JavaMethod");
        if (stageHeight > 0) {
            // -1 is MATCH_PARENT for the width; the height is fixed to stageHeight.
            webView.setLayoutParams(new FrameLayout.LayoutParams(-1, stageHeight));
        }
        return webView;
    }

    /**
     * The popup's WebView is handed back to the page that asked for the window.
     */
    public final WebView createPopupWebView(WebTab webTab, boolean isUserGesture, Message resultMsg) {
        WebView webView = newWebView(webTab);
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(webView);
        resultMsg.sendToTarget();
        return webView;
    }

    public final WebHolder createWebHolder(WebTab webTab, WebView webView) {
        return createWebHolder(webTab, webView, false);
    }

    public final WebHolder createWebHolder(WebTab webTab, WebView webView, boolean isPopup) {
        Custom_RefreshLayout layout = new Custom_RefreshLayout(requireContext(), webView);
        layout.setOnRefreshListener(new ContainerWebFragm_Swi_RefreshLayout1(layout));
        return new WebHolder(webTab, webView, isPopup, layout);
    }

    /**
     * A second holder for a tab that is already in the box is dropped.
     */
    public final void addWebViewInWebViewBox(WebHolder webHolder) {
        FrameLayout box = (FrameLayout) getView().findViewById(R.id.baseWebViewBox);
        // An empty box means the map no longer matches any shown view, e.g. after the view is
        // recreated, so it is cleared to match the children.
        if (box.getChildCount() == 0) {
            holders.clear();
        }
        if (holders.containsKey(webHolder.getWebTab().getUId())) {
            // The duplicate's WebView is destroyed so it does not stay alive outside the box.
            webHolder.getWebView().destroy();
            return;
        }
        holders.put(webHolder.getWebTab().getUId(), webHolder);
        box.addView(webHolder.getSwipeLayout(), new FrameLayout.LayoutParams(-1, -1));
    }

    public final void openWebTab(WebTab webTab) {
        WebHolder current = holders.get(webTab.getUId());
        // An existing holder is reused with its page as it is; only a new tab is created and
        // loaded.
        if (current == null) {
            current = createWebHolder(webTab, createWebView(webTab));
            addWebViewInWebViewBox(current);
        }
        for (WebHolder holder : holders.values()) {
            // Other tabs are hidden, not removed, so their pages stay loaded.
            holder.getSwipeLayout().setVisibility(holder == current ? View.VISIBLE : View.GONE);
        }
        browserViewModel.setCurrentHolder(current);
        BrowserClient.webViewAttached = current.getWebView();
        String url = current.getWebView().getUrl();
        // The WebView's own URL is preferred; before any load has started it is null and the tab's
        // stored URL is shown.
        getNavigateViewModel().setAddressText(url != null ? url : current.getWebTab().getUrl());
    }

    /**
     * Pending links (the referrer link, new-tab requests) are taken once the first tab is in place.
     */
    public final void setupObserverRefer() {
        // A second call registers nothing, so each pending link is delivered to one observer only.
        if (newTabObserver == null) {
            getNavigateViewModel().getRefererDecodeDecryptLink().observe(this, new ContainerWebFragmentsetupObserverRefer1(this));
            newTabObserver = new ContainerWebFragmentsetupViewModelObserve4<>(this);
            getNavigateViewModel().getCreateNewTab().observe(this, newTabObserver);
        }
    }

    public final void createTab(String url) {
        // A random UUID gives each tab its own key in holders and the box.
        WebTab webTab = new WebTab("Name", url, UUID.randomUUID().toString(), url, false);
        boxViewModel.insert(webTab);
        openWebTab(webTab);
    }

    public final void loadUrl(String url) {
        WebView webView = (WebView) returnNestedView();
        if (webView != null) {
            webView.loadUrl(url);
        } else {
            // With no WebView shown, the URL opens in a new tab.
            createTab(url);
        }
    }

    /**
     * When the deleted tab was shown, the last remaining one is opened; with none left the tab list
     * becomes empty and a default tab is made.
     */
    public final void deleteTab(ContainerForDelete containerForDelete) {
        WebTab webTab = containerForDelete.getWebTab();
        // Checked before the holder is removed, since isCurrentTab reads the current holder.
        boolean wasCurrent = isCurrentTab(webTab.getUId());
        WebHolder holder = holders.remove(webTab.getUId());
        if (holder != null) {
            ((FrameLayout) getView().findViewById(R.id.baseWebViewBox)).removeView(holder.getSwipeLayout());
            holder.getWebView().destroy();
        }
        boxViewModel.deleteWebTab(webTab);
        if (wasCurrent && !holders.isEmpty()) {
            // The last remaining holder in insertion order is opened: with tabs A, B and C,
            // deleting C while it is shown opens B.
            ArrayList<WebHolder> rest = new ArrayList<>(holders.values());
            openWebTab(rest.get(rest.size() - 1).getWebTab());
        }
    }
}
