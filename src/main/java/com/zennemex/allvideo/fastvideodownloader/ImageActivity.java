/*
 * Shows saved status images in a swipeable pager and lets the user share or copy the one on
 * screen. onCreate opens the pager at the "Position" extra and reads that image's path and name
 * from ImageAdapter's shared list, and onPageSelected refreshes them on each swipe. The download
 * button copies the image from imageRoot into imageRoot1 with copyDirectory, which then adds the
 * copy to the media store, and the button's background marks whether that copy exists. A banner ad
 * is requested only when a connection is found, and back navigation reopens Story_Activity.
 */
package com.zennemex.allvideo.fastvideodownloader;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

public class ImageActivity extends Activity implements ViewPager.OnPageChangeListener {


    private AdView adView;

    /**
     * Set from the intent extra, then moved by onPageScrolled; copyDirectory uses it, not
     * image_name, to choose which file to copy.
     */
    public int position;
    /**
     * Target of the current image inside imageRoot1; whether it exists decides the download
     * button's background and whether a click copies again.
     */
    private File downloadedImage;
    public ImageView backarrow;
    private String image_path;
    private String image_name;
    private RelativeLayout floatingActionButton, img_share;

    /**
     * The list shared with ImageAdapter, indexed by pager page; it must be assigned before
     * onPageSelected or copyDirectory read it.
     */
    public ArrayList<ItemInfo> saveimages;

    public File imageRoot = new File(String.valueOf(Environment.getExternalStorageDirectory()) + "/Whatsapp/Media/.Statuses/");
    /**
     * Destination folder under the public Downloads directory; a file of the same name here counts
     * as already downloaded.
     */
    public File imageRoot1 = new File(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)) + "/VideoDownloader/StatusImages/");


    @Override
    public void onCreate(Bundle savedInstanceState2) {
        super.onCreate(savedInstanceState2);
        setContentView(R.layout.imagerecent_story_activity);

        StackTraceElement[] stackTraceElements2 = Thread.currentThread().getStackTrace();
        for (int i = 0; i < 5; i++) {
            String t = stackTraceElements2[i].toString();

        }

        floatingActionButton = findViewById(R.id.img_download);
        img_share = findViewById(R.id.img_share);

        // add Admob banner

        adContainerView = findViewById(R.id.adView);
        fb_adcontain = findViewById(R.id.banner_container);
        txtMessageAds = findViewById(R.id.txtMessageAds);


        // No ad request is made offline, and all three ad views are hidden so they take no space.
        if (Ads_kye_glob.isInternetConnection(ImageActivity.this)) {

            loadBanner();
        } else {
            fb_adcontain.setVisibility(View.GONE);
            adContainerView.setVisibility(View.GONE);
            txtMessageAds.setVisibility(View.GONE);


        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.position = extras.getInt("Position");
            ViewPager viewPager1 = (ViewPager) findViewById(R.id.view_pager);
            this.backarrow = (ImageView) findViewById(R.id.backbtn);
            backarrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // The adapter is set before the jump so the requested page exists, and the listener is
            // added after it, so the first page's path and name are read by hand below instead of
            // through onPageSelected.
            viewPager1.setAdapter(new ImagePagerAdapter(this));
            viewPager1.setCurrentItem(this.position);
            viewPager1.addOnPageChangeListener(this);

            int currentpo = viewPager1.getCurrentItem();

            this.saveimages = ImageAdapter.whatsItemInfoArrayList;


            this.image_path = this.saveimages.get(currentpo).getImageFilePath();

            this.image_name = this.saveimages.get(currentpo).getImageFileName();
        }

        this.downloadedImage = new File(this.imageRoot1, this.image_name);

        // bg_circle111 marks an image whose copy already exists in imageRoot1; bg_circle marks one
        // not yet copied.
        if (this.downloadedImage.exists()) {
            this.floatingActionButton.setBackgroundResource(R.drawable.bg_circle111);
        } else {
            this.floatingActionButton.setBackgroundResource(R.drawable.bg_circle);
        }


        this.img_share.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                Intent shareIntent = new Intent("android.intent.action.SEND");

                // Any failure, including a path outside the provider's configured roots or no app
                // to share with, is caught and reported to the user.
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // The file is wrapped in a content URI under the app's provider authority; the
                    // read-grant flag set above lets the receiving app open it.
                    Uri uri = FileProvider.getUriForFile(ImageActivity.this, getString(R.string.file_provider_authority), new File(image_path));
                    shareIntent.setType("image/*");
                    // A text extra with a store link built from this package name goes along with
                    // the image stream.
                    shareIntent.putExtra("android.intent.extra.TEXT", "Video Downloader\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                    shareIntent.putExtra("android.intent.extra.STREAM", uri);


                    startActivity(shareIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ImageActivity.this, "Share Failed", Toast.LENGTH_SHORT).show();
                }
            }
        });


        this.floatingActionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Rebuilt on each click because image_name changes as the user swipes.
                downloadedImage = new File(imageRoot1, image_name);

                if (!downloadedImage.exists()) {
                    try {
                        // Passing the two folders makes copyDirectory take its folder branch,
                        // which creates imageRoot1 if needed and copies only the selected file.
                        copyDirectory(imageRoot, imageRoot1);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A part-written copy would count as downloaded, so it is removed.
                        downloadedImage.delete();
                        Toast.makeText(ImageActivity.this, "Download Failed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ImageActivity.this, "Alearady Downloaded", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int page, float arg1, int arg2) {
        // While dragging this is the index of the leftmost visible page, so position follows the
        // swipe before onPageSelected fires.
        this.position = page;
    }

    @Override
    public void onPageSelected(int page) {

        // Each newly selected page refreshes the path used by share, the name used by download,
        // and the button's downloaded state.
        this.image_path = this.saveimages.get(page).getImageFilePath();
        this.image_name = this.saveimages.get(page).getImageFileName();
        this.downloadedImage = new File(this.imageRoot1, this.image_name);

        if (this.downloadedImage.exists()) {
            this.floatingActionButton.setBackgroundResource(R.drawable.bg_circle111);
        } else {
            this.floatingActionButton.setBackgroundResource(R.drawable.bg_circle);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Takes two branches: for a folder it creates the target, calls itself once with the selected
     * file's name in both folders, then reports success and refreshes the button. For a file it
     * streams the bytes and registers the copy. Example: imageRoot and imageRoot1 become
     * imageRoot/a.jpg and imageRoot1/a.jpg, which take the file branch. If the copy throws, the
     * success toast and refresh are skipped and the exception reaches the click handler.
     */
    public void copyDirectory(File sourceLocation, File targetLocation) throws IOException {
        if (sourceLocation.isDirectory()) {
            if (!targetLocation.exists()) {
                // If the folders can't be made, opening the output stream below throws
                // FileNotFoundException, an IOException the caller handles.
                targetLocation.mkdirs();
            }
            copyDirectory(new File(sourceLocation, this.saveimages.get(this.position).getImageFileName()), new File(targetLocation, this.saveimages.get(this.position).getImageFileName()));


            Toast.makeText(ImageActivity.this, "Download Succesfully", Toast.LENGTH_SHORT).show();

            this.downloadedImage = new File(this.imageRoot1, this.image_name);

            if (this.downloadedImage.exists()) {
                this.floatingActionButton.setBackgroundResource(R.drawable.bg_circle111);
            } else {
                this.floatingActionButton.setBackgroundResource(R.drawable.bg_circle);
            }
        } else {
            // Try-with-resources closes both streams on success and when reading or writing
            // throws.
            try (InputStream in = new FileInputStream(sourceLocation);
                 OutputStream out = new FileOutputStream(targetLocation)) {
                byte[] buf = new byte[1024];
                while (true) {
                    int len = in.read(buf);
                    // read returns -1 at the end of the file; with a non-empty buffer it never
                    // returns 0, so the copy stops only at the end.
                    if (len <= 0) {
                        break;
                    }
                    out.write(buf, 0, len);
                }
            }


            addImageGallery(targetLocation);
        }
    }

    /**
     * Adds a MediaStore row whose _data column points at the copied file, so gallery apps can list
     * it. The bucket id is the hash of the lowercased folder path, and the display name is the
     * lowercased folder name.
     */
    private void addImageGallery(File file) {
        // From Android 10 on, the media store refuses _data writes; the scanner registers the copy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The scan runs asynchronously, with no MIME types given and no completion callback.
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
            return;
        }
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("title", "Title");
        localContentValues.put("description", "Description");
        localContentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
        localContentValues.put("bucket_id", Integer.valueOf(file.getParentFile().toString().toLowerCase(Locale.US).hashCode()));
        localContentValues.put("bucket_display_name", file.getParentFile().getName().toLowerCase(Locale.US));
        localContentValues.put("_data", file.getAbsolutePath());
        ContentResolver localContentResolver = getContentResolver();
        localContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);
    }

    /**
     * Opens Story_Activity; CLEAR_TOP drops any activities above an existing instance in its task,
     * and finish removes this screen.
     */
    public void onBackPressed() {
        Intent i = new Intent(this, Story_Activity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * adContainerView holds the AdMob banner, fb_adcontain the Facebook banner, and txtMessageAds
     * is shown only when the AdMob banner fails.
     */
    private FrameLayout adContainerView;
    private LinearLayout fb_adcontain;
    private com.facebook.ads.AdView fb_adView;
    private TextView txtMessageAds;

    /**
     * Builds an adaptive AdMob banner in adContainerView and loads it asynchronously; its listener
     * shows only that container on success and only the message on failure.
     */
    private void loadBanner() {

        adView = new AdView(this);
        adView.setAdUnitId(Ads_kye_glob.google_banner);
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        // The size must be set before loadAd runs, which this order ensures.
        adView.setAdSize(adSize);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {


            @Override
            public void onAdFailedToLoad(int i) {
                txtMessageAds.setVisibility(View.VISIBLE);
                fb_adcontain.setVisibility(View.GONE);
                adContainerView.setVisibility(View.GONE);


            }


            @Override
            public void onAdLoaded() {
                txtMessageAds.setVisibility(View.GONE);
                fb_adcontain.setVisibility(View.GONE);
                adContainerView.setVisibility(View.VISIBLE);


            }

        });
        adView.loadAd(adRequest);


    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Converts pixels to density-independent width by truncation, e.g. 1080 px at density
        // 2.625 gives 411.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Loads a 50-dp-high Facebook banner into fb_adcontain; an error falls back to loadBanner, and
     * a load shows that container and hides the message.
     */
    public void fb_banner() {
        fb_adView = new com.facebook.ads.AdView(ImageActivity.this, Ads_kye_glob.FB_banner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        fb_adcontain.addView(fb_adView);
        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                String error = "...fb banner error......." + adError;

                loadBanner();
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Ad loaded callback

                txtMessageAds.setVisibility(View.GONE);
                fb_adcontain.setVisibility(View.VISIBLE);


            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        fb_adView.setAdListener(adListener);
        fb_adView.loadAd();


    }

}
