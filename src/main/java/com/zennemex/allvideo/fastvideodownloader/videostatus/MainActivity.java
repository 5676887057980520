/*
 * Shows video-status categories as swipeable tabs, with a search bar, a link to saved videos and
 * ad slots. onCreate starts two independent async chains. The first is LoadCategoryTask, which
 * POSTs for a token on a worker thread; onPostExecute passes the token to Load_Cat, whose Retrofit
 * response feeds setData to build the pager and tabs. The second, loadVideoStatusProvider, stores
 * a provider URL in Ads_kye_glob.main_video_url. Either chain can toggle no_data_found, and
 * nothing orders them against each other. The search bar and title bar swap visibility, and
 * onBackPressed closes search before leaving the screen.
 */
package com.zennemex.allvideo.fastvideodownloader.videostatus;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.zennemex.allvideo.fastvideodownloader.Ads_kye_glob;
import com.zennemex.allvideo.fastvideodownloader.App;
import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.Splash_Activity;
import com.zennemex.allvideo.fastvideodownloader.model.APIClient;
import com.zennemex.allvideo.fastvideodownloader.model.CategoryData;
import com.zennemex.allvideo.fastvideodownloader.model.Song_Url_Response;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

public class MainActivity extends AppCompatActivity {

    /**
     * Replaced wholesale by each Load_Cat response, and set to null when the response has no body,
     * so code reading it later must handle null.
     */
    private List<CategoryData.Datum> categoryList = new ArrayList();

    private TabLayout tablayout;

    private LinearLayout no_data_found;
    private CustomViewPager viewpager;
    private ImageView serch, download, main_back;
    private RelativeLayout serch_lay, title_lay;
    /**
     * Static, so other classes can reach it without an instance; onCreate reassigns it to the
     * current layout's field each time the activity is created.
     */
    public static EditText edit_serch;
    private ProgressDialog pDialog;

    /**
     * Static and shared across instances; Load_Native_Banner assigns it and its own listener reads
     * it back in onAdLoaded.
     */
    private static NativeBannerAd nativeBannerAd;
    private LinearLayout adViewBanner;
    private FrameLayout frameLayout1;
    private NativeAdLayout nativeAdLayout;
    private TextView ad_txt;

    /**
     * Maps page i to categoryModels[i]: getItem builds the page fragment from that category's
     * index number, and getPageTitle supplies the tab text that setupWithViewPager uses.
     */
    public class CategoryPagerAdapter extends FragmentStatePagerAdapter {
        public int tab_no;
        public List<CategoryData.Datum> categoryModels;

        public CategoryPagerAdapter(FragmentManager fm, int tab_no, List<CategoryData.Datum> categoryModels) {
            super(fm);
            this.tab_no = tab_no;
            this.categoryModels = categoryModels;
        }

        /**
         * FragmentStatePagerAdapter can destroy pages and ask again, so a new fragment instance is
         * built on every call rather than cached.
         */
        public Fragment getItem(int i) {
            return Categoryitem_Fragment.newInstance(this.categoryModels.get(i).getIndexNumber());
        }

        public int getCount() {
            return this.categoryModels.size();
        }

        public CharSequence getPageTitle(int i) {
            return this.categoryModels.get(i).getCategory();
        }

        /**
         * Replaces the adapter's list with the argument; setData passes the same list, so
         * positions stay aligned with getCount. The layout is inflated with a null parent, so the
         * root's layout params from XML are not applied.
         */
        public View getCustomView(Context context, int position, List<CategoryData.Datum> categoryModels) {
            this.categoryModels = categoryModels;
            View view = LayoutInflater.from(context).inflate(R.layout.tab_view, null);

            ((TextView) view.findViewById(R.id.img_tab)).setText(this.categoryModels.get(position).getCategory());

            return view;
        }
    }


    /**
     * Asynchronous, and Retrofit delivers the callback on the main thread, so views can be touched
     * directly. Only an HTTP 200 with a body is acted on.
     */
    private void loadVideoStatusProvider() {

        Call<Song_Url_Response> call;

        call = APIClient.getVideoClient().getVideoStatusProvider();


        call.enqueue(new Callback<Song_Url_Response>() {
            @Override
            public void onResponse(Call<Song_Url_Response> call, Response<Song_Url_Response> response) {

                if (response.raw().code() == 200) {


                    Song_Url_Response Surlresponse = response.body();
                    if (Surlresponse != null) {

                        // Only the first provider entry is read.
                        String status_url = Surlresponse.aPIlinks.get(0).videoStatusAPI;

                        // Stored before the null check, so the global can end up holding null.
                        Ads_kye_glob.main_video_url = status_url;


                        // A non-null but empty URL changes nothing, so no_data_found keeps
                        // whatever state the category chain left it in.
                        if (status_url != null) {

                            if (!status_url.isEmpty()) {

                                no_data_found.setVisibility(View.INVISIBLE);

                            }
                        } else {

                            no_data_found.setVisibility(View.VISIBLE);

                        }
                    }
                }


            }

            // A failed request leaves both the global URL and no_data_found unchanged.
            @Override
            public void onFailure(retrofit2.Call<Song_Url_Response> call, Throwable t) {

            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        for (int i = 0; i < 5; i++) {
            stackTraceElements[i].toString();
        }

        // Logs the event "oncreate_online_status_act" with the shared parameter bundle from App.
        App.mFirebaseAnalytics.logEvent("oncreate_" + "online_status_act", App.paramm);

        // Prefers the interstitial preloaded by the splash screen when it has finished loading;
        // otherwise it defers to Ads_kye_glob.show_mInterstitialAd.
        if (Splash_Activity.google_interstitial != null && Splash_Activity.google_interstitial.isLoaded()) {

            Splash_Activity.google_interstitial.show();
            App.mFirebaseAnalytics.logEvent("splash_" + "inter_show" + "_" + "online_status_act", App.paramm);

        } else {

            Ads_kye_glob.show_mInterstitialAd(this);
        }


        tablayout = findViewById(R.id.tablayout);
        no_data_found = findViewById(R.id.no_data_found);
        viewpager = findViewById(R.id.viewpager);
        serch = findViewById(R.id.serch);
        download = findViewById(R.id.download_vd);
        main_back = findViewById(R.id.main_back);
        serch_lay = findViewById(R.id.serch_lay);
        title_lay = findViewById(R.id.title_lay);
        edit_serch = findViewById(R.id.edit_serch);
        nativeAdLayout = (NativeAdLayout) findViewById(R.id.fb_native_banner);
        frameLayout1 = findViewById(R.id.google_native_banner);
        ad_txt = findViewById(R.id.ad_txt);
        // Native ads are requested only when a connection exists; offline, the ad container, the
        // Google frame and the ad_txt placeholder are all hidden.
        if (Ads_kye_glob.isInternetConnection(MainActivity.this)) {

            small_native();
        }else {

            nativeAdLayout.setVisibility(View.GONE);
            ad_txt.setVisibility(View.GONE);
            frameLayout1.setVisibility(View.GONE);
        }
        // Starts the token-then-categories chain. It runs concurrently with
        // loadVideoStatusProvider below, so either response may arrive first.
        new LoadCategoryTask().execute();

        loadVideoStatusProvider();

        // Swaps the title bar for the search bar, focuses the field and asks for the keyboard.
        // SHOW_IMPLICIT means the system may decline to show it.
        serch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serch_lay.setVisibility(View.VISIBLE);
                title_lay.setVisibility(View.GONE);


                edit_serch.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edit_serch, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // Routed through onBackPressed so a tap here closes an open search bar before the screen
        // is left.
        main_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });


        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, MyVideoActivity.class);
                startActivity(intent);

            }
        });

    }

    /**
     * Builds the header as "Bearer " plus the token; for example, a token "abc" gives "Bearer
     * abc". That header is sent to Ads_kye_glob.category_url.
     */
    public void Load_Cat(String token) {

        Call<CategoryData> call;

        StringBuilder access_token = new StringBuilder("Bearer ").append(token);

        call = APIClient.getVideoStatusClient().getCatList(Ads_kye_glob.category_url, access_token.toString());

        call.enqueue(new Callback<CategoryData>() {
            @Override
            public void onResponse(Call<CategoryData> call, Response<CategoryData> response) {

                CategoryData catData = response.body();

                // error responses carry no body
                categoryList = catData != null ? catData.data : null;


                // A non-null but empty list sets no tabs and leaves no_data_found unchanged; only
                // a null list shows it.
                if (categoryList != null) {

                    if (!categoryList.isEmpty()) {

                        setData(categoryList);

                        no_data_found.setVisibility(View.INVISIBLE);
                    }
                } else {

                    no_data_found.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onFailure(retrofit2.Call<CategoryData> call, Throwable t) {

                // Reached on network errors or when the body cannot be converted.
                no_data_found.setVisibility(View.VISIBLE);
            }
        });

    }


    /**
     * Order matters here: the adapter must be set before setupWithViewPager so tabs are created
     * from its page titles. Once setup is done the tab count equals the list size, so getTabAt(i)
     * in the first loop finds a tab for each category.
     */
    public void setData(final List<CategoryData.Datum> categoryModels) {

        // tab_no receives the tab count from before the tabs are rebuilt for this list.
        CategoryPagerAdapter adapter = new CategoryPagerAdapter(getSupportFragmentManager(), this.tablayout.getTabCount(), categoryModels);

        this.viewpager.setAdapter(adapter);
        this.viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tablayout));

        this.tablayout.setupWithViewPager(this.viewpager);

        this.tablayout.setSmoothScrollingEnabled(true);

        int size = categoryModels.size();

        for (int i = 0; i < categoryModels.size(); i++) {


            TabLayout.Tab tab = this.tablayout.getTabAt(i);

            tab.setCustomView(adapter.getCustomView(MainActivity.this, i, categoryModels));


        }

        // getChildAt(0) is the TabLayout's inner strip holding one view per tab. setMargins takes
        // raw pixels, so 5 means 5 px on every side, not density-scaled.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            View tab = ((ViewGroup) tablayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(5, 5, 5, 5);
            tab.requestLayout();
        }


        TabLayout tabLayout = tablayout;
        // Tapping a tab moves the pager only while the search bar is hidden; during a search the
        // tab is selected but the page stays put.
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            public void onTabReselected(TabLayout.Tab tab) {
            }

            public void onTabSelected(TabLayout.Tab tab) {

                int tabPosition = tab.getPosition();

                if (serch_lay.getVisibility() == View.VISIBLE) {

                } else {
                    viewpager.setCurrentItem(tabPosition);
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        };

        tabLayout.addOnTabSelectedListener(tabSelectedListener);


    }

    /**
     * doInBackground runs on a worker thread and onPostExecute on the UI thread, so the network
     * call stays off the main thread and Load_Cat starts from the UI thread. The private
     * constructor is still callable from MainActivity because it is an inner class.
     */
    public class LoadCategoryTask extends AsyncTask<Object, Void, String> {


        private String token_api;

        private LoadCategoryTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Makes a synchronous POST with an empty form body to Ads_kye_glob.token_url. It returns
         * the body text on a 2xx status. A non-2xx status is turned into an IOException and caught
         * just below, so every failure path returns null.
         */
        @Override
        public String doInBackground(Object... objects) {
            okhttp3.Call call = null;
            try {
                OkHttpClient client = new OkHttpClient();
                okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

                builder.url(Ads_kye_glob.token_url);


                // empty form body
                FormBody formBody = new FormBody.Builder().build();


                builder.method("POST", formBody);

                okhttp3.Request request = builder.build();
                call = client.newCall(request);

                okhttp3.Response response = call.execute();
                new StringBuilder().append("doInBackground: ").append(response);
                new StringBuilder().append("doInBackground: ").append(response.body());
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it, so it can be called only once
                    // per response.
                    return response.body().string();
                } else {
                    // Closes the response to release the connection before the status is reported
                    // as an exception.
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);


            try {

                // A null result from a failed request stops the chain here: categories are not
                // loaded and no_data_found is not shown.
                if (s != null) {
                    JSONObject obj = new JSONObject(s);


                    // getString throws JSONException when "token" is absent or null; the catch
                    // below swallows it, and Load_Cat is not called.
                    token_api = obj.getString("token");
                    new StringBuilder().append("token_api ::::  ").append(token_api);

                    Load_Cat(token_api);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * Requests one Google unified native ad. On load it shows the Google frame and hides the other
     * ad view and the placeholder text. On failure it hides both ad views and shows ad_txt
     * instead.
     */
    public void small_native() {

        AdLoader.Builder builder = new AdLoader.Builder(MainActivity.this, Ads_kye_glob.google_native_banner);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                nativeAdLayout.setVisibility(View.GONE);
                frameLayout1.setVisibility(View.VISIBLE);
                ad_txt.setVisibility(View.GONE);

                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.google_native_banner, null);
                populateAppInstallAdView(unifiedNativeAd, adView);

                // Clearing first means a later load replaces the previous ad view instead of
                // stacking a second one.
                frameLayout1.removeAllViews();
                frameLayout1.addView(adView);
            }
        });
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

                nativeAdLayout.setVisibility(View.GONE);
                frameLayout1.setVisibility(View.GONE);
                ad_txt.setVisibility(View.VISIBLE);

            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Static, so it needs no activity state. Each set*View call tells the SDK which child view
     * holds that asset, and those bindings must exist before the text and images are filled in.
     */
    public static void populateAppInstallAdView(UnifiedNativeAd nativeAd,
                                                UnifiedNativeAdView adView) {
        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
        adView.setImageView(adView.findViewById(R.id.appinstall_image));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));

        // The headline is guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The icon is optional. INVISIBLE keeps its space so the rest of the banner does not
        // shift.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        List<NativeAd.Image> images = nativeAd.getImages();
        // Only the first image is shown; with no images the image view keeps whatever the layout
        // gave it.
        if (images.size() > 0) {
            ImageView imageView = (ImageView) adView.getImageView();
            imageView.setImageDrawable(images.get(0).getDrawable());
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);


    }

    /**
     * Always hides the keyboard first. A visible search bar is closed and its text cleared, which
     * consumes the back press; in every other visibility state the default behaviour runs and
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {


        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit_serch.getWindowToken(), 0);


        if (serch_lay.getVisibility() == View.VISIBLE) {
            serch_lay.setVisibility(View.GONE);
            title_lay.setVisibility(View.VISIBLE);
            edit_serch.setText("");

        } else if (serch_lay.getVisibility() == View.GONE) {

            super.onBackPressed();
        } else {

            super.onBackPressed();
        }


    }

    /**
     * Loads a native banner from the other ad network. On error it falls back to small_native. On
     * success it switches visibility to the native ad layout and inflates and fills the banner.
     */
    public void Load_Native_Banner() {
        nativeBannerAd = new NativeBannerAd(this, Ads_kye_glob.FB_Native_Banner);

        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

                small_native();

            }

            @Override
            public void onAdLoaded(Ad ad) {

                ad_txt.setVisibility(View.GONE);
                frameLayout1.setVisibility(View.GONE);
                nativeAdLayout.setVisibility(View.VISIBLE);

                // Drops any earlier view registration before the new banner view is registered
                // below.
                nativeBannerAd.unregisterView();


                // Inflated with attachToRoot false so the parent's layout params apply, then added
                // explicitly on the next line.
                adViewBanner = (LinearLayout) LayoutInflater.from(MainActivity.this).inflate(R.layout.fb_native_banner, nativeAdLayout, false);
                nativeAdLayout.addView(adViewBanner);

                RelativeLayout adChoicesContainer = adViewBanner.findViewById(R.id.ad_choices_container);
                // The ad choices view is placed at index 0 after the container is emptied, so only
                // one is shown.
                AdOptionsView adOptionsView = new AdOptionsView(MainActivity.this, nativeBannerAd, nativeAdLayout);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);


                TextView nativeAdTitle = adViewBanner.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = adViewBanner.findViewById(R.id.native_ad_social_context);
                AdIconView nativeAdIcon = adViewBanner.findViewById(R.id.native_icon_view);
                Button nativeAdCallToAction = adViewBanner.findViewById(R.id.native_ad_call_to_action);


                nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                // INVISIBLE rather than GONE keeps the button's space when the ad has no call to
                // action.
                nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());


                // Only the title and the call-to-action button react to clicks; the icon view is
                // passed separately as the icon slot.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                nativeBannerAd.registerViewForInteraction(adViewBanner, nativeAdIcon, clickableViews);


            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeBannerAd.loadAd();
    }

    /**
     * A dialog using the app theme with a transparent window background. Back presses and outside
     * touches cannot close it, so the okk view is the only way out.
     */
    public void internetDialog() {

        final Dialog inter = new Dialog(MainActivity.this, R.style.AppTheme);
        inter.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        inter.setContentView(R.layout.internet_dialog);
        inter.setCancelable(false);
        inter.setCanceledOnTouchOutside(false);
        inter.show();

        RelativeLayout okk = inter.findViewById(R.id.okk);

        okk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                inter.dismiss();


            }
        });


    }

    /**
     * Opens the system details screen for this app's package; the result comes back under request
     * code 101.
     */
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Two-button prompt: the positive button dismisses the dialog and opens the app settings
     * screen, and the negative button only dismisses it.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }
}
