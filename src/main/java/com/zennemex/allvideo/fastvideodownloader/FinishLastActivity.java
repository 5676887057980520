/*
 * Full-screen exit confirmation screen: it logs an analytics event, asks Ads_kye_glob to show an
 * interstitial, shows apps from Splash_Activity.use_app_List in a three-column grid, and offers No
 * and Yes buttons. When a connection is available it requests a Google native ad into
 * fl_adplaceholder. loadFBNativeAds provides a Facebook native ad path whose error handler falls
 * back to the Google request. No just finishes this screen, while Yes calls finishAffinity and
 * then sets Ads_kye_glob.gg_fb_show. The spacer and both ad media views are sized to one fifth of
 * the screen height stored in mheight.
 */
package com.zennemex.allvideo.fastvideodownloader;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.zennemex.allvideo.fastvideodownloader.model.More_Adapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

public class FinishLastActivity extends Activity {

    private LinearLayout adView;
    public Button btn_no;
    public Button btn_yes;
    public LinearLayout ll_more;
    public RecyclerView recycler_view;
    /**
     * The Google native ad currently shown; a replaced one is destroyed in the load callback, and
     * the one still held is destroyed in onDestroy.
     */
    private UnifiedNativeAd unifiedNativeAds;
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    /**
     * Screen height in pixels, set in onCreate before any ad request starts, so the ad media views
     * can use mheight / 5.
     */
    private int mheight;
    private FrameLayout fl_adplaceholder;
    private Space space;
    private FrameLayout lytTempBig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.finishlast_activity);

        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (int i = 0; i < 5; i++) {
            String p1 = stackTrace[i].toString();
        }

        App.mFirebaseAnalytics.logEvent("oncreate_exite_act", App.paramm);

        Ads_kye_glob.show_mInterstitialAd(this);

        btn_no = (Button) findViewById(R.id.btn_no);
        btn_yes = (Button) findViewById(R.id.btn_yes);
        ll_more = (LinearLayout) findViewById(R.id.ll_more);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);


        // An empty list hides the whole more-apps section rather than showing an empty grid.
        if (!Splash_Activity.use_app_List.isEmpty() ) {
            recycler_view.setLayoutManager(new GridLayoutManager(this, 3));
            More_Adapter more_adapter=new More_Adapter(this, Splash_Activity.use_app_List,0);
            recycler_view.setAdapter(more_adapter);


        } else {
            ll_more.setVisibility(View.GONE);
        }




        nativeAdLayout = findViewById(R.id.native_ad_container);
        fl_adplaceholder = findViewById(R.id.fl_adplaceholder);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For a 1920-pixel-tall screen, the spacer below becomes 1920 / 5 = 384 pixels high, as do
        // the ad media views.
        mheight = displayMetrics.heightPixels;

        lytTempBig = (FrameLayout) findViewById(R.id.lytTempBig);
        space = (Space) findViewById(R.id.space);
        ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
        layoutParams.height =mheight /5;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        space.setLayoutParams(layoutParams);
        lytTempBig = (FrameLayout) findViewById(R.id.lytTempBig);


        // Without a connection the lytTempBig ad frame is hidden and no ad request is made.
        if (Ads_kye_glob.isInternetConnection(this)) {
            lytTempBig.setVisibility(View.VISIBLE);
            loadGoogleNativeAds();
        } else {
            lytTempBig.setVisibility(View.GONE);
        }


        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity; the flag is set afterwards.
                finishAffinity();
                Ads_kye_glob.gg_fb_show=true;

            }
        });


    }

    @Override
    protected void onDestroy() {
        // Releases the Google native ad still held when the screen is torn down.
        if (unifiedNativeAds != null) {
            unifiedNativeAds.destroy();
        }
        super.onDestroy();
    }

    private void inflateAds(NativeAd nativeAd) {
        // Clears any earlier view registration before the ad is bound to a newly inflated layout.
        nativeAd.unregisterView();

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        adView = (LinearLayout) layoutInflater.inflate(R.layout.facebook_native, nativeAdLayout, false);
        nativeAdLayout.addView(adView);


        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The container is cleared first, so the AdOptionsView added at index 0 is its only child.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);

        //set height to media view......................................................................................
        ViewGroup.LayoutParams mediaviewparam = nativeAdMedia.getLayoutParams();
        mediaviewparam.height = mheight / 5;
        mediaviewparam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        nativeAdMedia.setLayoutParams(mediaviewparam);


        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


        // Only the title and the call-to-action button are listed as clickable; the media and icon
        // views are passed to registerViewForInteraction separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    private void loadFBNativeAds() {
        nativeAd = new NativeAd(this, Ads_kye_glob.FB_Native);
        nativeAd.loadAd();
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                String error = "----- fb native error-------" + adError;
                // A Facebook failure falls back to the Google native request and hides the
                // Facebook container.
                loadGoogleNativeAds();
                nativeAdLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                nativeAdLayout.setVisibility(View.VISIBLE);
                // Skips a callback for any ad other than the current nativeAd, although the
                // container has already been made visible.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }


                inflateAds(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    private void loadGoogleNativeAds() {

        AdLoader.Builder builder = new AdLoader.Builder(this, Ads_kye_glob.google_native);

        // Runs for each loaded ad; the previous ad is destroyed before the field is replaced, so
        // only one ad is held at a time.
        builder.forUnifiedNativeAd(unifiedNativeAd -> {

            if (unifiedNativeAds != null) {
                unifiedNativeAds.destroy();
            }

            unifiedNativeAds = unifiedNativeAd;
            fl_adplaceholder.setVisibility(View.VISIBLE);
            UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.google_native, null);
            populateUnifiedNativeAdsView(unifiedNativeAd, adView);
            // Old children are removed, so the placeholder shows only the newest ad.
            fl_adplaceholder.removeAllViews();
            fl_adplaceholder.addView(adView);
        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On failure only the placeholder is hidden; lytTempBig stays visible.
                fl_adplaceholder.setVisibility(View.GONE);
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void populateUnifiedNativeAdsView(UnifiedNativeAd unifiedNativeAd,
                                              UnifiedNativeAdView adView) {

        // Asset views are registered with the ad view first, so getIconView and the other getters
        // below return them.
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.ad_media);

        //set height to media view...............................................
        ViewGroup.LayoutParams mediaviewparam = mediaView.getLayoutParams();
        mediaviewparam.height = mheight / 5;
        mediaviewparam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(mediaviewparam);


        adView.setMediaView(mediaView);
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        // A missing icon is GONE and gives up its space, while a missing body or call to action
        // below is INVISIBLE and keeps it.
        if (unifiedNativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    unifiedNativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());

        if (unifiedNativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);

            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        }


        if (unifiedNativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }

        // The ad is attached only after every asset view has been registered and filled.
        adView.setNativeAd(unifiedNativeAd);
    }
}
