/*
 * Plays the video file whose path arrives in the "Vplay" extra. When "pass_value" is 1, a button
 * copies the file into the StatusVideos folder, scans it into the media store and marks the button
 * as saved. Any other value hides the button.
 */
package com.zennemex.allvideo.fastvideodownloader;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Plays the status video in the "Vplay" extra. Opened from the status list ("pass_value" 1) it
 * offers to save the video into the StatusVideos folder that the saved tab lists.
 */
public class Video_Activitywp extends Activity {

    /**
     * The save folder, under the public Downloads directory.
     */
    public File imageRoot1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/VideoDownloader/StatusVideos/");
    private String video_path;
    private RelativeLayout img_download;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activitywp);

        // Playback starts at once from the plain file path.
        video_path = getIntent().getStringExtra("Vplay");
        VideoView videoView = findViewById(R.id.videoview);
        videoView.setVideoPath(video_path);
        videoView.start();

        ImageView backbtn = findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        img_download = findViewById(R.id.img_download);
        // With a missing extra the default 0 applies, so the save button is hidden.
        if (getIntent().getIntExtra("pass_value", 0) != 1) {
            img_download.setVisibility(View.GONE);
            return;
        }
        // The copy keeps the source's file name: ".../.Statuses/abc.mp4" becomes
        // StatusVideos/abc.mp4.
        final File target = new File(imageRoot1, new File(video_path).getName());
        // The background shows whether a copy already exists.
        img_download.setBackgroundResource(target.exists() ? R.drawable.bg_circle111 : R.drawable.bg_circle);
        img_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again on each click, so a second tap after a save only shows the toast.
                if (target.exists()) {
                    Toast.makeText(Video_Activitywp.this, "Alearady Downloaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The mkdirs result is not checked; if the folder is missing, FileOutputStream
                // throws and the catch below handles it.
                imageRoot1.mkdirs();
                // The copy runs on the UI thread in 8 KB chunks, and try-with-resources closes
                // both streams.
                try (InputStream in = new FileInputStream(video_path); OutputStream out = new FileOutputStream(target)) {
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // On failure the trace is printed and neither the scan nor the success toast
                    // happens.
                    return;
                }
                // The scan makes the new file visible to apps that read the media store.
                MediaScannerConnection.scanFile(Video_Activitywp.this, new String[]{target.getAbsolutePath()}, null, null);
                img_download.setBackgroundResource(R.drawable.bg_circle111);
                Toast.makeText(Video_Activitywp.this, "Download Succesfully", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
