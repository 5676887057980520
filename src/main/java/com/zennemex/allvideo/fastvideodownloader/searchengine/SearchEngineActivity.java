/*
 * Screen for picking the search engine and showing a small native ad. onCreate inflates the
 * layout, obtains Search_Engine_ViewModel, checks the radio button for the stored engine and then
 * attaches RadioGroupListener, which writes new choices back through the view model. Three views
 * share the ad slot: a Facebook native banner layout, a Google native frame and a fallback text,
 * and each ad callback sets their visibility. Offline, all three are hidden. Online, onCreate
 * starts the Google loader, while Load_Native_Banner tries the Facebook banner first and falls
 * back to Google on error.
 */
package com.zennemex.allvideo.fastvideodownloader.searchengine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.zennemex.allvideo.fastvideodownloader.Ads_kye_glob;
import com.zennemex.allvideo.fastvideodownloader.BaseActivity;
import com.zennemex.allvideo.fastvideodownloader.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class SearchEngineActivity extends BaseActivity {
    /**
     * Holds newIntent; it is built through the one-argument constructor because the no-argument
     * one is private.
     */
    public static final SearchEngineActivity.Companion Companion = new SearchEngineActivity.Companion(null);
    /**
     * Null until setupViewModel runs in onCreate; getSearchEngineViewModel and setupRadioGroup
     * both throw while it is still null.
     */
    public Search_Engine_ViewModel searchEngineViewModel;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adViewBanner;
    private TextView ad_txt;
    private FrameLayout frameLayout1;
    /**
     * Static, so it is shared by every instance of this activity. Each Load_Native_Banner call
     * replaces it, and the listener callbacks read this field rather than the Ad they receive.
     */
    private static NativeBannerAd nativeBannerAd;

    /**
     * Binds the layout's asset views to the UnifiedNativeAdView, fills headline, body,
     * call-to-action, icon and first image from the ad, and calls setNativeAd last so the ad is
     * attached to a view whose assets are already set. The inflated layout must hold these ids
     * with TextView, Button and ImageView types, or the casts fail.
     */
    public static void populateAppInstallAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
        adView.setImageView(adView.findViewById(R.id.appinstall_image));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) { // == null

            // INVISIBLE keeps the icon's space in the layout, unlike GONE.
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        List images = nativeAd.getImages();
        // Only the first image is shown; with no images, the image view keeps whatever it showed
        // before.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(((com.google.android.gms.ads.formats.NativeAd.Image) images.get(0)).getDrawable());
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Static accessor used by RadioGroupListener. It never returns null: if setupViewModel has not
     * run yet, either throwUninitializedPropertyAccessException or the throw on the next line ends the call.
     */
    public static final Search_Engine_ViewModel getSearchEngineViewModel(SearchEngineActivity activity) {
        Search_Engine_ViewModel viewModel = activity.searchEngineViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchEngineViewModel");
            throw null;
        }

        return viewModel;
    }

    /**
     * ViewModelProvider returns the instance kept for this activity across configuration changes,
     * creating it with the Application on first use.
     */
    private final void setupViewModel() {
        ViewModel viewModel = (new ViewModelProvider(this)).get(Search_Engine_ViewModel.class);
        // Throws if the provider returned null; the string is only the label used in that
        // exception.
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(th…ineViewModel::class.java)");
        this.searchEngineViewModel = (Search_Engine_ViewModel) viewModel;
    }

    /**
     * Requires setContentView and setupViewModel to have run first. The button is checked before
     * the listener is attached, so this initial check does not call setSearchEngine again.
     */
    private final void setupRadioGroup() {
        Search_Engine_ViewModel viewModel = this.searchEngineViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchEngineViewModel");
            throw null;
        }

        // A null engine from the view model would make this enum switch throw
        // NullPointerException.
        switch (viewModel.getSearchEngine()) {
            case GOOGLE:
                ((RadioGroup) this.findViewById(R.id.radioGroup)).check(R.id.google);
                break;
            case BING:
                ((RadioGroup) this.findViewById(R.id.radioGroup)).check(R.id.bing);
                break;
            case YAHOO:
                ((RadioGroup) this.findViewById(R.id.radioGroup)).check(R.id.yahoo);
                break;
            case BAIDU:
                ((RadioGroup) this.findViewById(R.id.radioGroup)).check(R.id.baidu);
                break;
            case YANDEX:
                ((RadioGroup) this.findViewById(R.id.radioGroup)).check(R.id.yandex);
        }

        ((RadioGroup) this.findViewById(R.id.radioGroup)).setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) (new RadioGroupListener((SearchEngineActivity) this)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupRadioGroup and the findViewById calls below look up
        // views.
        this.setContentView(R.layout.search_engine_activity);
        // The view model must exist before setupRadioGroup reads the current engine.
        this.setupViewModel();
        this.setupRadioGroup();
        this.nativeAdLayout = (NativeAdLayout) this.findViewById(R.id.fb_native_banner);
        this.frameLayout1 = (FrameLayout) this.findViewById(R.id.google_native_banner);
        this.ad_txt = (TextView) this.findViewById(R.id.ad_txt);
        // Offline, all three ad views are hidden and no ad is requested; online, only the Google
        // loader starts here.
        if (Ads_kye_glob.isInternetConnection((Context) this)) {
            this.small_native();
        } else {
            this.nativeAdLayout.setVisibility(View.GONE);
            this.ad_txt.setVisibility(View.GONE);
            this.frameLayout1.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave like the back button; returning true marks the
        // navigation as handled.
        this.onBackPressed();
        return true;
    }

    /**
     * Requests one Google native ad. On success it hides the Facebook layout and the fallback text
     * and replaces the frame's content with a freshly inflated, populated ad view. On failure it
     * hides both ad containers and shows ad_txt instead.
     */
    public void small_native() {
        AdLoader.Builder builder = new AdLoader.Builder((Context) this, Ads_kye_glob.google_native_banner);
        builder.forUnifiedNativeAd((UnifiedNativeAd.OnUnifiedNativeAdLoadedListener) (new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public final void onUnifiedNativeAdLoaded(UnifiedNativeAd it) {
                SearchEngineActivity.this.nativeAdLayout.setVisibility(View.GONE);
                SearchEngineActivity.this.frameLayout1.setVisibility(View.VISIBLE);
                SearchEngineActivity.this.ad_txt.setVisibility(View.GONE);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) SearchEngineActivity.this.getLayoutInflater().inflate(R.layout.google_native_banner, (ViewGroup) null);
                SearchEngineActivity.populateAppInstallAdView(it, adView);
                // Clears any earlier ad view so a repeated load replaces it rather than stacking
                // on top of it.
                SearchEngineActivity.this.frameLayout1.removeAllViews();
                SearchEngineActivity.this.frameLayout1.addView((View) adView);
            }
        }));
        AdLoader adLoader = builder.withAdListener((AdListener) (new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                SearchEngineActivity.this.nativeAdLayout.setVisibility(View.GONE);
                SearchEngineActivity.this.frameLayout1.setVisibility(View.GONE);
                SearchEngineActivity.this.ad_txt.setVisibility(View.VISIBLE);
            }
        })).build();
        adLoader.loadAd((new com.google.android.gms.ads.AdRequest.Builder()).build());
    }

    /**
     * Loads a Facebook Audience Network native banner into the static nativeBannerAd. On error it
     * falls back to small_native. On load it inflates the banner into nativeAdLayout, attaches an
     * AdOptionsView, fills title, social context and call-to-action, and registers the view for
     * clicks.
     */
    public void Load_Native_Banner() {
        nativeBannerAd = new NativeBannerAd((Context) this, Ads_kye_glob.FB_Native_Banner);
        nativeBannerAd.setAdListener((NativeAdListener) (new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                SearchEngineActivity.this.small_native();
            }

            @Override
            public void onAdLoaded(Ad it) {
                SearchEngineActivity.this.ad_txt.setVisibility(View.GONE);
                SearchEngineActivity.this.nativeAdLayout.setVisibility(View.VISIBLE);
                // Drops any earlier view registration before registerViewForInteraction is called
                // again at the end.
                nativeBannerAd.unregisterView();
                // Inflated with nativeAdLayout as parent for its layout params but with
                // attachToRoot false, so it is added by the addView call below.
                LinearLayout banner = (LinearLayout) LayoutInflater.from((Context) SearchEngineActivity.this).inflate(R.layout.fb_native_banner, (ViewGroup) SearchEngineActivity.this.nativeAdLayout, false);
                SearchEngineActivity.this.adViewBanner = banner;
                SearchEngineActivity.this.nativeAdLayout.addView((View) SearchEngineActivity.this.adViewBanner);
                RelativeLayout adChoicesContainer = (RelativeLayout) SearchEngineActivity.this.adViewBanner.findViewById(R.id.ad_choices_container);
                Context context = (Context) SearchEngineActivity.this;
                NativeBannerAd bannerAd = nativeBannerAd;
                NativeAdLayout adLayout = SearchEngineActivity.this.nativeAdLayout;
                AdOptionsView adOptionsView = new AdOptionsView(context, bannerAd, adLayout);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView((View) adOptionsView, 0);
                TextView nativeAdTitle = (TextView) SearchEngineActivity.this.adViewBanner.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = (TextView) SearchEngineActivity.this.adViewBanner.findViewById(R.id.native_ad_social_context);
                AdIconView nativeIconView = (AdIconView) SearchEngineActivity.this.adViewBanner.findViewById(R.id.native_icon_view);
                Button nativeAdCallToAction = (Button) SearchEngineActivity.this.adViewBanner.findViewById(R.id.native_ad_call_to_action);
                nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a missing call-to-action still
                // keeps its space.
                nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? 0 : 4);
                nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                ArrayList clickableViews = new ArrayList();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Only the title and the call-to-action button are clickable; the icon view is
                // passed as the ad's icon slot.
                nativeBannerAd.registerViewForInteraction((View) SearchEngineActivity.this.adViewBanner, nativeIconView, (List) clickableViews);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }
        }));
        nativeBannerAd.loadAd();
    }

    public static final class Companion {
        /**
         * Builds an explicit Intent for starting this activity; a null context instead throws
         * NullPointerException through checkNotNullParameter.
         */
        public final Intent newIntent(Context context) {
            if (context == null) {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }

            return new Intent(context, SearchEngineActivity.class);
        }

        private Companion() {
        }

        /**
         * The argument is ignored; this public constructor only lets the static field create the
         * instance.
         */
        public Companion(SearchEngineActivity marker) {
            this();
        }
    }
}
