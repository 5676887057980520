/*
 * Holds the navigate screen's UI state as LiveData: which screen is shown, the address and toolbar
 * text, action bar menu and visibility, bottom widget offsets, and one-off requests to open,
 * create or delete tabs. Typed text goes through loadUrlOrSearchText, which turns it into a URL or
 * a search link and routes it to the current or a new tab. Screen changes go through
 * setNavigateState, which pauses or resumes the attached web view. It then hands over to
 * setNavigateStateClear, which records a back-arrow target and expands the action bar.
 * Repositories supply database-backed lists and perform bulk deletes and inserts.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import android.app.Application;
import android.net.Uri;
import android.util.Patterns;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.browser.web.BrowserClient;
import com.zennemex.allvideo.fastvideodownloader.db.entity.ContainerForDelete;
import com.zennemex.allvideo.fastvideodownloader.db.entity.Social_file;
import com.zennemex.allvideo.fastvideodownloader.db.entity.Video_Progress;
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;
import com.zennemex.allvideo.fastvideodownloader.repository.SearchEngineRepository;
import com.zennemex.allvideo.fastvideodownloader.repository.SocialRepository;
import com.zennemex.allvideo.fastvideodownloader.repository.UrlResultRepository;
import com.zennemex.allvideo.fastvideodownloader.repository.VideoProgressRepository;
import com.zennemex.allvideo.fastvideodownloader.repository.WebTabRepository;
import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfo;
import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfoRepository;

import java.util.List;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Transformations;
import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

public final class MainNavigateViewModel extends AndroidViewModel {

    private final LiveData<List<UrlInfo>> allUrlInfo;
    private final LiveData<List<Social_file>> allSocial;
    private UrlResultRepository urlResultRepository;
	private SearchEngineRepository searchEngineRepository;
	private VideoProgressRepository videoProgressRepository;
    private final SocialRepository socialRepository;
    private final UrlInfoRepository urlInfoRepository;

    /**
     * Starts on the new tab or history screen. setNavigateStateClear ignores a request for the
     * state already held, so the same state is never published twice in a row.
     */
    private final MutableLiveData<NavigateState> navigateState = new MutableLiveData<>(NavigateState.NEW_TAB_OR_HISTORY);

    private MutableLiveData<String> searchText = new MutableLiveData<>("");
    public MutableLiveData<String> addressText = new MutableLiveData<>("");
    public MutableLiveData<Boolean> showBottomWidget = new MutableLiveData<>();
    private MutableLiveData<Integer> bottomMarginBaseContainer = new MutableLiveData<>();
    private MutableLiveData<Float> translationYBottomWidget = new MutableLiveData<>(0f);
    private MutableLiveData<String> titleToolbarLiveData = new MutableLiveData<>("");

    private final MutableLiveData<String> createNewTab;
    private final MutableLiveData<String> openInCurrentTab;
    private final MutableLiveData<WebTab> tryOpenWebTabLiveData;
    private final MutableLiveData<ContainerForDelete> tryDeleteWebTabLiveData;
    private final MutableLiveData<Integer> webViewHeight;
    private final MutableLiveData<NavigateState> backArrowLiveData;
    private final WebTabRepository webTabRepository;
    private final LiveData<List<WebTab>> allWebTab;
    private final MutableLiveData<Boolean> expandedActionBar;
    private final MutableLiveData<Integer> menuActionBarResource;
    private final MutableLiveData<Boolean> actionBarVisibility;
    private final MutableLiveData<String> refererDecodeDecryptLink;

    /**
     * Each repository is built from the application, and the lists are fetched once here, so every
     * caller of getAllSocial, getAllUrlInfo or getAllWebTab shares the same source.
     */
    public MainNavigateViewModel(Application app) {
        super(app);
        this.socialRepository = new SocialRepository(app);
        this.urlInfoRepository = new UrlInfoRepository(app);
        this.allSocial = socialRepository.getAllSocial();
        this.allUrlInfo = urlInfoRepository.getAllUrlInfo();

        this.searchEngineRepository = new SearchEngineRepository(app);
        this.urlResultRepository = new UrlResultRepository(app);
        this.videoProgressRepository = new VideoProgressRepository(app);


        this.createNewTab = new MutableLiveData<>();
        this.openInCurrentTab = new MutableLiveData<>();
        this.tryOpenWebTabLiveData = new MutableLiveData<>(null);
        this.tryDeleteWebTabLiveData = new MutableLiveData<>(null);
        // Starts at -1 so that the first real height passed to setWebViewHeight differs and is
        // published.
        this.webViewHeight = new MutableLiveData<>(-1);
        // Null means there is no back target. The arrow only acts after setNavigateStateClear has
        // stored the screen left for the tabs screen.
        this.backArrowLiveData = new MutableLiveData<>(null);

        this.webTabRepository = new WebTabRepository(app);
        this.allWebTab = webTabRepository.getAllWebTab();
        this.expandedActionBar = new MutableLiveData<>(null);
        this.menuActionBarResource = new MutableLiveData<>();
        this.actionBarVisibility = new MutableLiveData<>(true);
        this.refererDecodeDecryptLink = new MutableLiveData<>(null);
    }

    public final LiveData<Boolean> getActionBarVisibility() {
        return actionBarVisibility;
    }

    private final String URLcorrection(String url) {
    	if (!Patterns.WEB_URL.matcher(url).matches()) {
    		return searchEngineRepository.getSearchEngine().getValue() + Uri.encode(url);
	    }
        return url.startsWith("http://") || url.startsWith("https://") ? url : "http://" + url;
    }

    public final LiveData<String> getOpenInCurrentTab() {
        return openInCurrentTab;
    }

    public final LiveData<Integer> getBottomMarginBaseContainer() {
    	return bottomMarginBaseContainer;
    }

    public final LiveData<Float> getTranslationYBottomWidget() {
    	return translationYBottomWidget;
    }

    public final LiveData<String> getTitleToolbarLiveData() {
    	return titleToolbarLiveData;
    }

    private final void setMenuActionBarResource(int menuRes) {
    	menuActionBarResource.setValue(menuRes);
    }

    public final LiveData<Integer> getMenuActionBarResource() {
    	return menuActionBarResource;
    }

    /**
     * A non-null URL is corrected and switches the screen to the web page. Null is published as is
     * and leaves the screen unchanged.
     */
    public final void openInCurrentTab(String url) {

	    if (url != null) {
		    this.openInCurrentTab.setValue(URLcorrection(url));
		    setNavigateStateClear(MainNavigateViewModel.NavigateState.WEB);
	    } else {
		    this.openInCurrentTab.setValue(url);
	    }
    }

    /**
     * Like openInCurrentTab, but it only publishes the corrected URL for a new tab; the screen
     * state is not touched here.
     */
    public final void loadInNewTab(String url) {

	    if (url != null) {
		    this.createNewTab.setValue(URLcorrection(url));
	    } else {
		    this.createNewTab.setValue(url);
	    }
    }

    /**
     * Goes back only when a target was stored. Clearing the target afterwards makes a second press
     * a no-op until the tabs screen is entered again.
     */
    public final void onClickBackArrowOrBackPressed() {
        NavigateState backArrow = this.backArrowLiveData.getValue();
        if (backArrow != null) {
            setNavigateState(backArrow);
            this.backArrowLiveData.setValue(null);
        }
    }

    /**
     * The state already shown is ignored, which also keeps the stored back target. Entering the
     * tabs screen remembers the current screen as the back target (e.g. WEB then TABS lets back
     * return to WEB); every other state drops it. The action bar is expanded before the new state
     * is published.
     */
    private final void setNavigateStateClear(MainNavigateViewModel.NavigateState newState) {

        if (newState == this.navigateState.getValue()) {
            return;
        }

        if (newState == NavigateState.TABS) {
        	setBackArrow(this.navigateState.getValue());
        } else {
        	setBackArrow(null);
        }
        setExpandedActionBarLiveData(true);
        this.navigateState.setValue(newState);
    }

    /**
     * Picks the action bar menu for the current screen. The web page, the options screen and a
     * null state yield 0 instead of a menu resource.
     */
    public final void onAttachFragment() {

        NavigateState navigateState = this.navigateState.getValue();
        int menuRes = 0;
        if (navigateState != null) {
	        switch (navigateState) {
		        case WEB:

			        break;
		        case NEW_TAB_OR_HISTORY:
			        menuRes = R.menu.history_menu;
			        break;
		        case OPTIONS:
			        break;
		        case TABS:
			        menuRes = R.menu.page_menu;
			        break;
		        case DOWNLOAD:
			        menuRes = R.menu.download_sceen_menu;
			        break;
	        }
        }

	    setMenuActionBarResource(menuRes);
    }

    public final LiveData<WebTab> getOpenWebTabLiveData() {
        return tryOpenWebTabLiveData;
    }
    /**
     * A null tab is ignored. Otherwise the tab is published for opening and the screen switches to
     * the web page.
     */
    public final void tryOpenWebTab(@Nullable WebTab webTab) {
    	if (webTab!= null) {
		    tryOpenWebTabLiveData.setValue(webTab);
		    setNavigateStateClear(NavigateState.WEB);
	    }
    }

    /**
     * Unlike tryOpenWebTab, this publishes null as well as a container.
     */
    public final void tryDeleteItem(@Nullable ContainerForDelete saved) {
        tryDeleteWebTabLiveData.setValue(saved);
    }

    public final LiveData<ContainerForDelete> getDeleteWebTabLiveData() {
        return tryDeleteWebTabLiveData;
    }


    public final LiveData<NavigateState> getBackArrowLiveData() {
        return backArrowLiveData;
    }

    public final void setBackArrow(@Nullable NavigateState navigateState) {
        this.backArrowLiveData.setValue(navigateState);
    }


    public final LiveData<Boolean> getExpandedActionBarLiveData() {
        return this.expandedActionBar;
    }

    public final void setExpandedActionBarLiveData(@Nullable Boolean expanded) {
        this.expandedActionBar.setValue(expanded);
    }

    public final LiveData<Integer> getWebViewHeight() {
        return webViewHeight;
    }

    /**
     * An equal height is dropped, so observers are not woken for the same value.
     */
    public final void setWebViewHeight(int height) {
        if (Integer.valueOf(height).equals(this.webViewHeight.getValue())) {
            return;
        }
        this.webViewHeight.setValue(height);
    }


    public final void setTitleToolbar(String title) {
    	titleToolbarLiveData.setValue(title);
    }

	/**
	 * The title is only updated while the tabs screen is shown; calls made on other screens are
	 * discarded.
	 */
	public final void setTitleToolbarOnlyTabsScreen(String title) {
		if (navigateState.getValue() == NavigateState.TABS) {
			titleToolbarLiveData.setValue(title);
		}
	}

	public final LiveData<List<WebTab>> getAllWebTab() {
        return this.allWebTab;
    }

	public final void setTranslationYBottomWidget(float v) {
		translationYBottomWidget.setValue(v);
	}

	@SuppressWarnings("SpellCheckingInspection")
	public final LiveData<List<Social_file>> getAllSocial() {
		return this.allSocial;
	}

	/**
	 * Identity mapping: each call wraps the shared list in a new LiveData, which only follows the
	 * source while it is observed.
	 */
	public final LiveData<List<UrlInfo>> getAllUrlInfo() {
		return Transformations.map(allUrlInfo, new Function<List<UrlInfo>, List<UrlInfo>>() {

			@Override
			public final List<UrlInfo> apply(@Nullable List<UrlInfo> urlInfos) {
				return urlInfos;
			}
		});
	}

	public final void deleteAllUrlInfo() {
		urlInfoRepository.deleteAllUrlInfo();
	}

    public final void deleteAllUrlResult() {
        urlResultRepository.deleteAllUrlResult();
    }

	@SuppressWarnings("SpellCheckingInspection")
	public final void insert(Video_Progress videoProgress) {
		videoProgressRepository.insert(videoProgress);
	}

	/**
	 * On the web page, the text replaces the current page; on any other screen, it opens a new
	 * tab. Both paths apply URL correction to non-null text.
	 */
	public final void loadUrlOrSearchText(String searchText) {
			if (navigateState.getValue() == NavigateState.WEB) {
				openInCurrentTab(searchText);
			} else {
				loadInNewTab(searchText);
			}

	}

    @Override
	public void onCleared() {
        super.onCleared();
    }

	public final MutableLiveData<String> getRefererDecodeDecryptLink() {
		return refererDecodeDecryptLink;
	}

	public final void setRefererDecodeDecryptLink(String link) {
		refererDecodeDecryptLink.setValue(link);
	}

	public final void setHeightBottomWidget(int height) {
		// Heights come from every layout pass; an unchanged one is not published again, so the
		// observers that lay out don't start another pass.
		if (Integer.valueOf(height).equals(bottomMarginBaseContainer.getValue())) {
			return;
		}
		bottomMarginBaseContainer.setValue(height);
	}

	/**
	 * Each call returns a new mapped LiveData whose mapping also sets action bar visibility:
	 * hidden for the web page, shown for the other four screens. This side effect only runs while
	 * the returned LiveData is observed, and with several returned instances observed it runs once
	 * for each.
	 */
	public final LiveData<NavigateState> getNavigateStateLiveData() {

		return Transformations.map(navigateState, new Function<NavigateState, NavigateState>() {

			@Override
			public NavigateState apply(NavigateState navigateState) {
				if (navigateState != null) {
					switch (navigateState) {
						case WEB:
							setActionBarVisibility(false);
							break;
						case NEW_TAB_OR_HISTORY:
							setActionBarVisibility(true);
							break;
						case OPTIONS:
							setActionBarVisibility(true);
							break;
						case TABS:
							setActionBarVisibility(true);
							break;
						case DOWNLOAD:
							setActionBarVisibility(true);
							break;
					}
				}
				return navigateState;
			}
		});
	}

	public final LiveData<String> getCreateNewTab() {

		return createNewTab;
	}

	public final void setSearchText(String text) {
		searchText.setValue(text);
	}

	public final LiveData<String> getAddressTextLiveData() {
		return addressText;
	}

	public final void setAddressText(String text) {
		addressText.setValue(text);
	}

    public final void setActionBarVisibility(boolean visibility) {
        actionBarVisibility.setValue(visibility);
    }

    /**
     * Public entry point for screen changes. The new state is first copied into the activity's
     * static field, even when it equals the current one. The attached web view, if any, is then
     * resumed for the web page and paused for each other screen state, before
     * setNavigateStateClear applies the change.
     */
    public final void setNavigateState(@Nullable MainNavigateViewModel.NavigateState newState) {
		String message = "webView:::navigateState2::11111:::::::::" + newState;
    	MainNavigateActivity.navigateState = newState;
        if (newState == MainNavigateViewModel.NavigateState.WEB) {
            String val = addressText.getValue();
            // Setting the same address again notifies observers, so views shown for the web page
            // receive the current address.
            if (val != null) {
				addressText.setValue(val);
            }

            if (BrowserClient.webViewAttached != null) {
	            BrowserClient.webViewAttached.onResume();
            }
        } else if (newState == NavigateState.TABS) {
            if (BrowserClient.webViewAttached != null) {
	            BrowserClient.webViewAttached.onPause();
            }
        } else if (newState == NavigateState.DOWNLOAD) {
            if (BrowserClient.webViewAttached != null) {
	            BrowserClient.webViewAttached.onPause();
            }
        } else if (newState == NavigateState.OPTIONS) {
            if (BrowserClient.webViewAttached != null) {
	            BrowserClient.webViewAttached.onPause();
            }
        } else if (newState == NavigateState.NEW_TAB_OR_HISTORY) {
	        if (BrowserClient.webViewAttached != null) {
		        BrowserClient.webViewAttached.onPause();
	        }
        }
        setNavigateStateClear(newState);
    }

	/**
	 * Screens of the navigate activity. The mapping in getNavigateStateLiveData hides the action
	 * bar only for WEB.
	 */
	public enum NavigateState {
        WEB, NEW_TAB_OR_HISTORY, TABS, DOWNLOAD, OPTIONS
    }

}
