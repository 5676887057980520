/*
 * Shows one image from the path passed in the "Vplay" extra and offers delete, share and back.
 * Delete asks for confirmation, removes the file and its media row, and after a fixed delay
 * reports the result and returns. Share wraps the path in a FileProvider URI and sends it with
 * ACTION_SEND. Back always reopens Story_Activity rather than simply finishing. Banner helpers
 * toggle the visibility of three ad areas: fb_banner falls back to loadBanner on error, and
 * loadBanner sizes an adaptive banner to the screen width.
 */
package com.zennemex.allvideo.fastvideodownloader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class Selected_Image_Activity extends Activity
{


    private ImageView download_image, backbtn;

    private RelativeLayout img_delete, img_share;

    /**
     * The same string is parsed as a URI for display and wrapped in File for delete, existence
     * check, scan and share.
     */
    private String filename;

    //Admob

    private AdView adView;
    private FrameLayout adContainerView;

    //facebook

    private com.facebook.ads.AdView fb_adView;
    private LinearLayout fb_adcontain;
    /**
     * Shown when the adaptive banner fails to load, and hidden when either banner loads or when
     * the device is offline at start.
     */
    private TextView txtMessageAds;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.image_activity);

        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        for (int i = 0; i < 5; i++)
        {
            final String element = ste[i].toString();

        }


        download_image = (ImageView) findViewById(R.id.download_image);
        backbtn = (ImageView) findViewById(R.id.backbtn);

        img_delete = (RelativeLayout) findViewById(R.id.img_delete);
        img_share = (RelativeLayout) findViewById(R.id.img_share);

        //admob

        adContainerView = findViewById(R.id.adView);

        //fb
        fb_adcontain = findViewById(R.id.banner_container);

        //no internet
        txtMessageAds = (TextView) findViewById(R.id.txtMessageAds);

        // When offline at creation, all three ad areas are hidden. The listeners in loadBanner and
        // fb_banner are what can make them visible again.
        if (!Ads_kye_glob.isInternetConnection(this))
        {
            fb_adcontain.setVisibility(View.GONE);
            adContainerView.setVisibility(View.GONE);
            txtMessageAds.setVisibility(View.GONE);
        }

        // Without extras, filename stays null.
        if (getIntent().getExtras() != null)
        {
            filename = this.getIntent().getExtras().getString("Vplay");
        }


        download_image.setImageURI(Uri.parse(filename));


        backbtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Goes through the override below, so the back button also reopens Story_Activity.
                onBackPressed();
            }
        });

        img_delete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Captured here so the asynchronous scan callback can still remove the media row
                // after this click handler has returned.
                final ContentResolver contentResolver = getContentResolver();
                new AlertDialog.Builder(Selected_Image_Activity.this)
                        .setMessage("Are you sure you want to delete?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // The file is deleted, then the media scan reports the content URI
                                // of any row still left for it (none once the scanner has dropped
                                // it). The callback runs asynchronously.
                                Ads_kye_glob.deleteFile(new File(filename));
                                MediaScannerConnection.scanFile(Selected_Image_Activity.this, new String[]{filename}, null, new MediaScannerConnection.OnScanCompletedListener()
                                {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri)
                                    {
                                        if (uri != null)
                                        {
                                            contentResolver.delete(uri, null, null);
                                        }
                                    }
                                });

                                // Fixed 1000 ms delay that is independent of the scan callback, so
                                // closing the screen does not wait for the delete. A file still
                                // there by then is reported and the screen stays.
                                new Handler().postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        if (new File(filename).exists())
                                        {
                                            Toast.makeText(Selected_Image_Activity.this, "Delete Failed", Toast.LENGTH_SHORT).show();
                                            return;
                                        }

                                        Toast.makeText(Selected_Image_Activity.this, "Delete Succesfully", Toast.LENGTH_SHORT).show();
                                        onBackPressed();

                                    }
                                }, 1000);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener()
                        {
                            // The file is left in place. The dialog dismisses itself after either
                            // button.
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                            }
                        })
                        .create()
                        .show();
            }
        });

        img_share.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // Lets the receiving app read the content URI put in EXTRA_STREAM for the duration
                // of its task.
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try
                {
                    // Throws IllegalArgumentException for files outside the provider's configured
                    // paths. The catch below then tells the user that nothing was shared.
                    Uri uri = FileProvider.getUriForFile(Selected_Image_Activity.this, getString(R.string.file_provider_authority), new File(filename));


                    shareIntent.setType("image/*");


                    // Sends a line with the app name plus a store link built from this package
                    // name alongside the image.
                    String shareBody = "Video Downloader\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();

                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    // No chooser is used. An ActivityNotFoundException, thrown when nothing
                    // handles ACTION_SEND, is also caught below and shown as a failed share.
                    startActivity(shareIntent);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    Toast.makeText(Selected_Image_Activity.this, "Share Failed", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Converts the display width from pixels to density-independent units. For example, 1080 px at
     * density 2.75 gives (int) 392.7 = 392.
     */
    private AdSize getAdSize()
    {
        // Determine the screen width (less decorations) to use for the ad width.
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a new adaptive AdView on every call and adds it to adContainerView. The unit id is
     * read from Ads_kye_glob.google_banner at that moment.
     */
    private void loadBanner()
    {
        adView = new AdView(this);
        adView.setAdUnitId(Ads_kye_glob.google_banner);
        adContainerView.addView(adView);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // On load, only this banner's container is shown. On failure, both ad containers are
        // hidden and the text message is shown instead.
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                txtMessageAds.setVisibility(View.GONE);
                fb_adcontain.setVisibility(View.GONE);
                adContainerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i)
            {
                txtMessageAds.setVisibility(View.VISIBLE);
                fb_adcontain.setVisibility(View.GONE);
                adContainerView.setVisibility(View.GONE);
            }
        });


        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Loads a 50-dp-high banner into fb_adcontain. On error it falls back to loadBanner. On
     * success it shows this container and hides the message, without touching adContainerView.
     */
    public void fb_banner()
    {
        fb_adView = new com.facebook.ads.AdView(this, Ads_kye_glob.FB_banner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        fb_adcontain.addView(fb_adView);

        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener()
        {
            @Override
            public void onAdClicked(Ad ad)
            {
            }

            @Override
            public void onLoggingImpression(Ad ad)
            {
            }

            @Override
            public void onError(Ad ad, AdError adError)
            {
                String error = "...fb banner error......." + adError;
                loadBanner();
            }

            @Override
            public void onAdLoaded(Ad ad)
            {
                txtMessageAds.setVisibility(View.GONE);
                fb_adcontain.setVisibility(View.VISIBLE);
            }
        };
        fb_adView.setAdListener(adListener);
        fb_adView.loadAd();
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes anything above an existing Story_Activity in the task, or
     * starts a new one. This screen then finishes. The delete success path also leaves through
     * here.
     */
    @Override
    public void onBackPressed()
    {
        Intent intent = new Intent(this, Story_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
