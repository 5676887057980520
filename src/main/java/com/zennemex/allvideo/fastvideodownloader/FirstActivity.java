/*
 * Hub screen: it wires three controls to the browser, the status saver and the status video
 * screens. Back always opens the exit screen.
 */
package com.zennemex.allvideo.fastvideodownloader;

import android.content.Intent;
import android.os.Bundle;

/**
 * The hub after the splash: one control for each part of the app.
 */
public class FirstActivity extends BaseActivity
{
    /**
     * Back opens the exit screen.
     */
    @Override
    public void onBackPressed()
    {
        // Back never closes this screen itself; each press starts a new exit screen.
        startActivity(new Intent(this, FinishLastActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_activity);
        // Each click starts a new activity, so this screen stays below it on the back stack.
        findViewById(R.id.openBrowser).setOnClickListener(v -> startActivity(new Intent(this, com.zennemex.allvideo.fastvideodownloader.navigate.MainNavigateActivity.class)));
        findViewById(R.id.status_saver).setOnClickListener(v -> startActivity(new Intent(this, Story_Activity.class)));
        findViewById(R.id.status_videos).setOnClickListener(v -> startActivity(new Intent(this, com.zennemex.allvideo.fastvideodownloader.videostatus.MainActivity.class)));
    }
}
