package com.zennemex.allvideo.fastvideodownloader;

import android.os.Bundle;

import app.util.BaseActivity;

/**
 * Only sets activity_main_abc as the content view, on top of BaseActivity's onCreate.
 */
public class MainA_ctiv_ity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_abc);
    }
}
