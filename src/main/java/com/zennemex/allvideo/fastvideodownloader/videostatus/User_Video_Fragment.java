/*
 * Plays one video from a VideosData item in an ExoPlayer view and lets the user download or share
 * it. onCreateView binds the views, builds the player through init when a connection exists, and
 * wires the download and share buttons. Each button starts an AsyncTask whose onPreExecute shows a
 * progress dialog and then hands the URL and target path to a new DownloadManager. That manager's
 * listener updates the dialog, asks the media scanner to index the file, and then either offers a
 * rating dialog or opens a share chooser. The lifecycle methods stop, release or rebuild the
 * player, and PlayerEventListener moves the host to the next page after a video ends.
 */
package com.zennemex.allvideo.fastvideodownloader.videostatus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zennemex.allvideo.fastvideodownloader.Ads_kye_glob;
import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.model.VideosData;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.util.DownloadListener;
import app.util.DownloadManager;
import app.util.DownloadRequest;
import app.util.NetworkFetcher;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import okhttp3.OkHttpClient;

public class User_Video_Fragment extends Fragment
{
    public static boolean rate_flag;
    private Activity activity;
    private DefaultBandwidthMeter bandwidthMeter;
    private RelativeLayout download;
    /**
     * The item this page shows; its title names the saved file and its video URL feeds both the
     * player and the downloads.
     */
    public VideosData infodata;
    private DownloadManager downloadManager;
    private DefaultExtractorsFactory extractorsFactory;
    /**
     * True while the video is meant to be playing, so the next tap on the layout pauses it; false
     * means the next tap resumes.
     */
    public boolean pause = true;
    /**
     * The code shown never assigns this field; progress_dialog is the dialog the download
     * listeners close.
     */
    private ProgressDialog pDialog;
    private PlayerView mVideoPlayer_1;
    private Handler handler;
    private RelativeLayout layout;
    private ProgressiveMediaSource mediaSource;
    private ImageView image_view_hand_up;

    private TextView user_name;
    private AdaptiveTrackSelection.Factory videoTrackSelectionFactory;
    private SimpleExoPlayer player;
    /**
     * Position of this page in the host's list; after playback ends the host is moved to scrollpos
     * + 1.
     */
    public int scrollpos;
    private RelativeLayout share;
    private ImageButton play;
    /**
     * Created by whichever task ran last and closed by its download listener, so the task's
     * onPreExecute must run before any listener callback.
     */
    private Dialog progress_dialog;
    /**
     * The percentage label inside progress_dialog, written by onProgress of both listeners.
     */
    private TextView textprogress;
    /**
     * Name of the saved file built from the title; it is set in onCreateView and rebuilt in each
     * onSuccess.
     */
    private String name;
    private DefaultTrackSelector trackSelector;
    /**
     * Target file of a download, reassigned on every download or share click before a task reads
     * its absolute path.
     */
    private File videoFile;
    private DefaultDataSourceFactory mediaDataSourceFactory;

    /**
     * Builds a page for a given item and position. When the framework recreates the fragment it
     * uses the no-argument constructor, so infodata stays null and scrollpos stays 0 in that case.
     */
    @SuppressLint({"ValidFragment"})
    public User_Video_Fragment(VideosData infodata, int scrollpos)
    {
        this.infodata = infodata;
        this.scrollpos = scrollpos;
    }

    public User_Video_Fragment()
    {
    }

    /**
     * Turns a title into a file name by replacing both kinds of slash, so the title cannot add
     * folders to the path. For example "a/b\c" becomes "a_b_c.mp4", and a null title becomes
     * "null.mp4" through String.valueOf.
     */
    private static String videoFileName(String title)
    {
        return String.valueOf(title).replace('/', '_').replace('\\', '_') + ".mp4";
    }


    /**
     * Builds a fresh DownloadManager with an OkHttp-backed NetworkFetcher and a pool of 3 threads,
     * stores it in downloadManager, and queues one request for url saved at f_path. The request's
     * listener reports through progress_dialog and textprogress, so DownloadTask must have created
     * them first.
     */
    private void downloadfile(String url, String f_path) {
        DownloadManager.Builder builder = new DownloadManager.Builder();
        builder.context = getActivity();
        OkHttpClient.Builder builder1 = new OkHttpClient.Builder();
        OkHttpClient config = builder1.build();
        builder.downloader = new NetworkFetcher(config);
        builder.threadPoolSize = 3;

        downloadManager = new DownloadManager(builder);

        DownloadRequest.Builder builder2 = new DownloadRequest.Builder();
        builder2.url(url);
        builder2.retry = 5;
        builder2.timeout(2L, TimeUnit.SECONDS);
        builder2.retryInterval(1L, TimeUnit.SECONDS);
        builder2.priority = 1;
        builder2.path(f_path);
        // The callbacks below touch the fragment's views and dialog directly; the request is
        // queued on the manager, and this method returns once add is called.
        builder2.listener = new DownloadListener() {
            @Override
            public void onStart(int downloadId, long totalBytes) {
                super.onStart(downloadId, totalBytes);
            }

            @Override
            public void onRetry(int downloadId) {
                super.onRetry(downloadId);
                // Closes the progress dialog as soon as the download is retried; the download
                // itself continues under the manager.
                progress_dialog.dismiss();
            }


            @Override
            public void onProgress(int downloadId, long bytesWritten, long totalBytes) {
                super.onProgress(downloadId, bytesWritten, totalBytes);
                // The percentage is computed in float before the cast. For example, 50 of 200
                // bytes gives 25. Java casts NaN to 0, so a totalBytes of 0 with no bytes written
                // shows 0%; with bytes written, the infinite result clamps to Integer.MAX_VALUE.
                int progress = (int) (bytesWritten * 100.0F / totalBytes);
                // A value of exactly 100 is shown as 0%, so the label never reads 100%.
                if (progress == 100) {
                    progress = 0;
                }
                textprogress.setText("" + progress + "%");
            }


            @Override
            public void onSuccess(int downloadId, String filePath) {
                super.onSuccess(downloadId, filePath);
                progress_dialog.dismiss();
                try {
                    Toast.makeText(getActivity(), "Download Succesfully", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Switches the download button to the drawable that onCreateView uses for a file
                // that already exists.
                download.setBackgroundResource(R.drawable.bg_circle111);

                // The scanned path is rebuilt from the title rather than taken from filePath; it
                // matches f_path because onCreateView builds videoFile from the same name and
                // folder.
                name = videoFileName(infodata.getTitle());
                File file = new File(Ads_kye_glob.APP_DIRECTORY, name);
                if (file.exists()) {
                    try {
                        // Asks the media scanner to index the new file, so other apps that list
                        // media can see it.
                        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A page that left its screen while the file downloaded (e.g. on rotation) has no
                // screen to ask on.
                if (isAdded()) {
                    showRateDialog();
                }
            }


            @Override
            public void onFailure(int downloadId, int statusCode, String errMsg) {
                super.onFailure(downloadId, statusCode, errMsg);
                // On failure only the dialog is closed. The button keeps its not-downloaded look,
                // so a later tap tries again.
                progress_dialog.dismiss();
            }
        };

        downloadManager.add(new DownloadRequest(builder2, null));
    }


    /**
     * Works the same way as downloadfile, with its own new DownloadManager and the same request
     * settings, but on success it also sends the saved file to a share chooser.
     */
    private void downloadAndShare(String url, String f_path) {
        DownloadManager.Builder builder = new DownloadManager.Builder();
        builder.context = getActivity();
        OkHttpClient.Builder builder1 = new OkHttpClient.Builder();
        OkHttpClient config = builder1.build();
        builder.downloader = new NetworkFetcher(config);
        builder.threadPoolSize = 3;

        downloadManager = new DownloadManager(builder);

        DownloadRequest.Builder builder2 = new DownloadRequest.Builder();
        builder2.url(url);
        builder2.retry = 5;
        builder2.timeout(2L, TimeUnit.SECONDS);
        builder2.retryInterval(1L, TimeUnit.SECONDS);
        builder2.priority = 1;
        builder2.path(f_path);
        builder2.listener = new DownloadListener() {
            @Override
            public void onStart(int downloadId, long totalBytes) {
                super.onStart(downloadId, totalBytes);
            }

            @Override
            public void onRetry(int downloadId) {
                super.onRetry(downloadId);
                progress_dialog.dismiss();
            }


            @Override
            public void onProgress(int downloadId, long bytesWritten, long totalBytes) {
                super.onProgress(downloadId, bytesWritten, totalBytes);
                int progress = (int) (bytesWritten * 100.0F / totalBytes);
                if (progress == 100) {
                    progress = 0;
                }
                textprogress.setText("" + progress + "%");
            }


            @Override
            public void onSuccess(int downloadId, String filePath) {
                super.onSuccess(downloadId, filePath);
                download.setBackgroundResource(R.drawable.bg_circle111);
                progress_dialog.dismiss();
                try {
                    Toast.makeText(getActivity(), "Download Succesfully", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                name = videoFileName(infodata.getTitle());
                File file = new File(Ads_kye_glob.APP_DIRECTORY, name);
                if (file.exists()) {

                    try {
                        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                // Lets the receiving app read the content URI handed over below, since it cannot
                // open the app's file path itself.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // FileProvider turns f_path into a content URI under the app's provider
                    // authority. It throws if the path lies outside the provider's configured
                    // folders, and that exception is caught below so no share is started.
                    Uri photoURI = FileProvider.getUriForFile(getActivity(), getString(R.string.file_provider_authority), new File(f_path));
                    intent.setDataAndType(photoURI, "video/*");
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, "Video Downloader\n\nhttps://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                    intent.putExtra(Intent.EXTRA_STREAM, photoURI);
                    // The chooser is started only if some activity accepts ACTION_SEND for video,
                    // which avoids an ActivityNotFoundException when none does.
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(Intent.createChooser(intent, "Choose from the list to continue.."));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void onFailure(int downloadId, int statusCode, String errMsg) {
                super.onFailure(downloadId, statusCode, errMsg);
                progress_dialog.dismiss();
            }
        };

        downloadManager.add(new DownloadRequest(builder2, null));
    }

    /**
     * Builds the player for infodata and does nothing when infodata is null. The trackSelector,
     * bandwidthMeter and mediaSource it creates are kept in fields so onResume can rebuild a
     * player from them.
     */
    private void init(View view)
    {
        if (infodata!=null)
        {
            user_name.setText(infodata.getTitle());
            user_name.setSelected(true);
            user_name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            user_name.setSingleLine(true);

            mVideoPlayer_1.setVisibility(View.VISIBLE);

            extractorsFactory = new DefaultExtractorsFactory();

            // user agent: "<app name>/<version> (Linux;Android <release>) ExoPlayerLib/2.9.6"
            String appName = getActivity().getString(R.string.app_name);
            // Falls back to "?" when the package lookup fails, so the user agent string is still
            // built.
            String versionName = "?";
            try
            {
                String packageName = getActivity().getPackageName();
                versionName = getActivity().getPackageManager().getPackageInfo(packageName, 0).versionName;
            }
            catch (PackageManager.NameNotFoundException e)
            {
            }
            String userAgent = appName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.9.6";
            // Every request the player makes for the video goes through this factory and carries
            // the user agent above.
            mediaDataSourceFactory = new DefaultDataSourceFactory(getActivity(), userAgent);
            bandwidthMeter = new DefaultBandwidthMeter();

            try
            {
                // Any exception from here on, such as a bad URI or a player build failure, is
                // swallowed. player then stays null, and the lifecycle methods tolerate that
                // through their own catch blocks.
                Uri maindatauri = Uri.parse(infodata.getVideo());
                mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(maindatauri));

                videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();

                trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
                player = new SimpleExoPlayer.Builder(getActivity()).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
                mVideoPlayer_1.setPlayer(player);

                player.prepare(mediaSource);
                // Repeats the single item endlessly and starts playback as soon as the media is
                // ready.
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
                player.setPlayWhenReady(true);
                PlayerEventListener listener = new PlayerEventListener();
                player.addListener(listener);
                play = (ImageButton) view.findViewById(R.id.play);


                // Tapping the page toggles playback and shows the play icon only while paused.
                layout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        if (pause)
                        {
                            pause = false;
                            // Only a spherical surface is told to pause. Others only stop
                            // through setPlayWhenReady(false).
                            mVideoPlayer_1.onPause();

                            player.setPlayWhenReady(false);

                            play.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            pause = true;
                            play.setVisibility(View.GONE);

                            player.setPlayWhenReady(true);
                        }
                    }
                });
            }catch (Exception e)
            {
            }
        }
    }

    /**
     * Shows a full-screen dialog that cannot be cancelled or closed by an outside tap. Its only
     * button finishes the host activity, so without a connection the user cannot stay on this
     * screen.
     */
    public void internetDialog()
    {
        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.internet_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        RelativeLayout okk=dialog.findViewById(R.id.okk);
       okk.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dialog.dismiss();
               getActivity().finish();
           }
       });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any returning activity result hides the play icon. play is only found in init, so this
        // relies on init having run.
        play.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Keeps the host as an Activity for the toast in the download click handler; a context
        // that is not an Activity would fail this cast.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the page, builds the player only when Ads_kye_glob reports a connection, and sets
     * the download button's look from whether the file already exists in the app folder. The name
     * and videoFile set here are reused by both click handlers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.video_item1, container, false);

        mVideoPlayer_1 = (PlayerView) rootView.findViewById(R.id.videoview);
        layout = (RelativeLayout) rootView.findViewById(R.id.layout);
        user_name = (TextView) rootView.findViewById(R.id.title);
        image_view_hand_up=rootView.findViewById(R.id.image_view_hand_up);
        download = (RelativeLayout) rootView.findViewById(R.id.download);
        share = (RelativeLayout) rootView.findViewById(R.id.share);


        if (Ads_kye_glob.isInternetConnection(getActivity()))
        {
            init(rootView);
        } else
        {
            internetDialog();
        }
        name = videoFileName(infodata.getTitle());
        videoFile = new File(Ads_kye_glob.APP_DIRECTORY, name);
        if (videoFile.exists()) {
            download.setBackgroundResource(R.drawable.bg_circle111);
        } else
        {
            download.setBackgroundResource(R.drawable.bg_circle);
        }
        // A tap either reports that the file already exists or starts DownloadTask, which shows
        // the progress dialog and queues the download.
        download.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The file is checked again on each tap because an earlier download may have
                // finished since the page was built.
                videoFile = new File(Ads_kye_glob.APP_DIRECTORY, name);

                if (videoFile.exists())
                {
                    Toast.makeText(activity, "Alarady Downloaded...", Toast.LENGTH_SHORT).show();
                } else
                {
                    new DownloadTask().execute("");

                }
            }
        });
        share.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                videoFile = new File(Ads_kye_glob.APP_DIRECTORY, name);

                // An existing file is shared at once. Otherwise it is downloaded first through
                // DownloadAndShareTask, which shares on success.
                if (videoFile.exists())
                {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        Uri photoURI = FileProvider.getUriForFile(getActivity(),
                                getString(R.string.file_provider_authority), videoFile);
                        intent.setDataAndType(photoURI, "video/*");
                        intent.putExtra(android.content.Intent.EXTRA_TEXT, "Video Downloader\n\nhttps://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                        intent.putExtra(Intent.EXTRA_STREAM, photoURI);

                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivity(Intent.createChooser(intent, "Choose from the list to continue.."));
                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                } else {
                    new DownloadAndShareTask().execute("");
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // player is null when init did not run or failed, and the catch absorbs the resulting
            // exception; the same holds in onPause and onStop.
            player.release();
        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        try {
            // stop ends playback and drops the loaded media, so resuming plays again only if
            // onResume rebuilds the player.
            player.stop();
        } catch (Exception e) {

        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        try
        {
            // The player is rebuilt only when Video_Activity.restarted is set. The flag is
            // cleared at the end, so later resumes do not rebuild it again until it is set once
            // more. The rebuild reuses trackSelector and mediaSource from init, and any failure is
            // swallowed. The player it replaces is released.
            if (mVideoPlayer_1 != null && Video_Activity.restarted)
            {
                mVideoPlayer_1.setVisibility(View.VISIBLE);

                if (player != null)
                {
                    player.release();
                }
                player = new SimpleExoPlayer.Builder(getActivity()).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
                mVideoPlayer_1.setPlayer(player);

                player.prepare(mediaSource);
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
                player.setPlayWhenReady(true);

                PlayerEventListener listener = new PlayerEventListener();
                player.addListener(listener);
                // The new playback starts from the beginning, so the paused icon and the
                // end-of-video hint are hidden.
                play.setVisibility(View.GONE);
                image_view_hand_up.setVisibility(View.GONE);
                Video_Activity.restarted = false;
            }
        }
        catch (Exception e)
        {

        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        try
        {
            player.stop();
        }
        catch (Exception e)
        {

        }
    }


    /**
     * Reacts only to the end of playback; every other player callback is left empty.
     */
    public class PlayerEventListener implements Player.EventListener
    {
        private PlayerEventListener()
        {
        }


        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackstate)
        {
            switch (playbackstate)
            {
                // playback ended
                case Player.STATE_ENDED :

                    // The last entry of the shared list marks the final video. The hint animation
                    // is shown only for pages that have a next video to move to.
                    VideosData data = Ads_kye_glob.videoList.get(Ads_kye_glob.videoList.size() - 1);


                    if (!infodata.equals(data))
                    {
                        Animation mAnimation  = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
                        image_view_hand_up.startAnimation(mAnimation);
                        image_view_hand_up.setVisibility(View.VISIBLE);

                        // Hides the hint 1000 ms after it appears.
                        new Handler().postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                image_view_hand_up.setVisibility(View.GONE);
                            }
                        }, 1000);
                    }

                    // Clears playagain before the delay. Unless something sets it during the 3500
                    // ms, the host then moves to scrollpos + 1; for example, page 2 ending leads
                    // to setpositiontopage(3) 3.5 seconds later.
                    Video_Activity.playagain = false;

                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (!Video_Activity.playagain)
                            {
                                play.setVisibility(View.GONE);

                                Video_Activity.setpositiontopage(scrollpos + 1);
                            }
                        }
                    }, 3500);
                    break;
            }
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }
        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public void onRepeatModeChanged(int newRepeatMode) {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean newShuffleModeEnabled) {
        }

        @Override
        public void onSeekProcessed() {
        }
    }


    /**
     * Shows the download dialog on the UI thread and then queues the download from the background
     * thread. downloadfile only queues the request, so doInBackground returns quickly and
     * onPostExecute has nothing to close; the listener closes the dialog.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {
        private DownloadTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Replaces progress_dialog and textprogress for this download, so the listener of the
            // most recent download is the one that updates them.
            progress_dialog = new Dialog(getActivity(), R.style.AppTheme);
            progress_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progress_dialog.setContentView(R.layout.downloading);
            progress_dialog.setCancelable(false);
            progress_dialog.setCanceledOnTouchOutside(false);
            progress_dialog.show();
            textprogress = (TextView) progress_dialog.findViewById(R.id.textprogress);
        }

        @Override
        public String doInBackground(String... strings) {
            // videoFile was set by the click handler just before execute, so it points at the file
            // named after the title.
            downloadfile(infodata.getVideo(),videoFile.getAbsolutePath());
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

        }
    }

    /**
     * Same dialog setup as DownloadTask, but it calls downloadAndShare, which shares the file on success.
     */
    public class DownloadAndShareTask extends AsyncTask<String, String, String> {
        /**
         * The constructor is private, so only this fragment starts these tasks.
         */
        private DownloadAndShareTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progress_dialog = new Dialog(getActivity(), R.style.AppTheme);
            progress_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progress_dialog.setContentView(R.layout.downloading);
            progress_dialog.setCancelable(false);
            progress_dialog.setCanceledOnTouchOutside(false);
            progress_dialog.show();
            textprogress = (TextView) progress_dialog.findViewById(R.id.textprogress);
        }

        @Override
        public String doInBackground(String... strings) {
            // Same as DownloadTask, but the listener also shares the file once the download
            // succeeds.
            downloadAndShare(infodata.getVideo(),videoFile.getAbsolutePath());
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }


    /**
     * Builds the rating dialog at once but shows it only after a 1000 ms delay, and only if no
     * rating choice has been made in this run (Ads_kye_glob.rate_flag) and none has been saved as
     * FullStatus in shared preferences.
     */
    public void showRateDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_rate_us);
        dialog.setCanceledOnTouchOutside(false);

        final RatingBar dialogRatingBar = (RatingBar) dialog.findViewById(R.id.dialogRatingBar);
        dialogRatingBar.setNumStars(5);

        TextView tvRateNow =  (TextView) dialog.findViewById(R.id.tvRateNow);
        TextView tvRateCancel =  (TextView) dialog.findViewById(R.id.tvRateCancel);

        tvRateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // with a rating of at least 4 stars, remember it and open the store page
                if (dialogRatingBar.getRating() >= 4.0F)
                {
                    Toast.makeText(getActivity(), "Thanks for Rating", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    // Sets the in-memory flag for this run and saves FullStatus, so the dialog is
                    // not offered again even after a restart.
                    Ads_kye_glob.rate_flag=true;
                    SharedPreferences.Editor firstEditor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
                    firstEditor.putBoolean("FullStatus", true);
                    firstEditor.commit();
                    try {
                        String appname = getActivity().getPackageName();
                        // Tries the store app's market scheme first. When no app handles it,
                        // ActivityNotFoundException sends the user to the store's web page
                        // instead.
                        Intent appPlay = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appname));
                        startActivity(appPlay);
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                    }

                } else {
                    // otherwise just close the dialog and thank the user
                    dialog.dismiss();
                    // A low rating only sets the in-memory flag, so the dialog may appear again in
                    // a later run.
                    Ads_kye_glob.rate_flag=true;
                    try
                    {
                        Toast.makeText(getActivity(), "Thanks for Rating", Toast.LENGTH_SHORT).show();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });

        // If user cancel it
        tvRateCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancelling also sets the in-memory flag, which stops further prompts for this
                // run only.
                Ads_kye_glob.rate_flag=true;
            }
        });

        // show the rate dialog after 1 second
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // check if flag is true or not
                    if (!Ads_kye_glob.rate_flag)
                    {
                        // Uses the same default preferences file and "FullStatus" key that a high
                        // rating writes above.
                        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
                        boolean full_status = settings.getBoolean("FullStatus", false);
                        // check if user already rated
                        if (!full_status) {
                            dialog.show();
                        }
                    }
                }catch (Exception e)
                {
                    // Exceptions here are caught and printed, for example when the fragment is no
                    // longer attached and getActivity returns null.
                    e.printStackTrace();
                }

            }
        }, 1000);
    }
}
