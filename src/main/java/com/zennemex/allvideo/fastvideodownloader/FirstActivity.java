package com.zennemex.allvideo.fastvideodownloader;

import android.content.Intent;
import android.os.Bundle;

/**
 * The hub after the splash: one control for each part of the app.
 */
public class FirstActivity extends BaseActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_activity);
        findViewById(R.id.status_saver).setOnClickListener(v -> startActivity(new Intent(this, Story_Activity.class)));
    }
}
