package com.zennemex.allvideo.fastvideodownloader;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Status saver: the three tabs of StoryTabsAdapter (status videos, status images, saved files). The
 * tabs read the status folder, so storage read permission is asked for first.
 */
public class Story_Activity extends BaseActivity
{
    private static final int STORAGE_REQUEST = 100;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.story_activity);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
        {
            setupTabs();
        }
        else
        {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST);
        }
    }

    /**
     * The tabs are shown whatever the answer; without the permission they find no files.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_REQUEST)
        {
            setupTabs();
        }
    }

    private void setupTabs()
    {
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new StoryTabsAdapter(getSupportFragmentManager(), this));
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
    }
}
