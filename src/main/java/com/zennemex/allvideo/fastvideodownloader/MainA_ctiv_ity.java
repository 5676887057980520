/*
 * Sets the activity_main_abc layout after BaseActivity's onCreate has run.
 */
package com.zennemex.allvideo.fastvideodownloader;

import android.os.Bundle;


public class MainA_ctiv_ity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_abc);
    }
}
