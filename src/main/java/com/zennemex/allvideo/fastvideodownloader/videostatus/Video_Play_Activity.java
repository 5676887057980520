/*
 * Plays one video file in a VideoView, taking the path from extra "passurl" and the title text
 * from extra "passname"; playback starts as soon as the screen is created.
 */
package com.zennemex.allvideo.fastvideodownloader.videostatus;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.zennemex.allvideo.fastvideodownloader.R;

/**
 * Plays one downloaded video: the file of extra "passurl", titled with extra "passname".
 */
public class Video_Play_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ((TextView) findViewById(R.id.video_name)).setText(getIntent().getStringExtra("passname"));
        VideoView videoView = findViewById(R.id.video_view);
        // The MediaController adds play, pause and seek controls to the video view.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("passurl"));
        videoView.start();
    }
}
