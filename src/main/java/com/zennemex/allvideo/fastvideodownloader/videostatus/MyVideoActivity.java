/*
 * Lists the .mp4 files found in Ads_kye_glob.APP_DIRECTORY, newest first. onCreate wires the list
 * and its empty view once. onResume rescans the folder each time the screen returns, so files
 * added or deleted meanwhile show up.
 */
package com.zennemex.allvideo.fastvideodownloader.videostatus;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennemex.allvideo.fastvideodownloader.Ads_kye_glob;
import com.zennemex.allvideo.fastvideodownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * "My downloads": the status videos downloaded into Ads_kye_glob.APP_DIRECTORY, newest first, with
 * an empty view when there are none.
 */
public class MyVideoActivity extends AppCompatActivity {
    private Empty_Recycler_View recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setEmptyView(findViewById(R.id.empty_view));
    }

    @Override
    public void onResume() {
        super.onResume();
        ArrayList<Video_Data> videos = new ArrayList<>();
        // listFiles gives null when the folder is missing or unreadable; the adapter then gets an
        // empty list.
        File[] files = new File(Ads_kye_glob.APP_DIRECTORY).listFiles();
        if (files != null) {
            // Reversing the ascending lastModified order puts the newest first: files with times
            // 100 and 200 sort as the 200 file, then the 100 one.
            Arrays.sort(files, Collections.reverseOrder(new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(a.lastModified(), b.lastModified());
                }
            }));
            for (File file : files) {
                String name = file.getName();
                // isFile skips folders whose names end in .mp4. The suffix check is
                // case-sensitive, so "a.MP4" is left out.
                if (file.isFile() && name.endsWith(".mp4")) {
                    videos.add(new Video_Data(file.getAbsolutePath(), name.substring(0, name.length() - 4)));
                }
            }
        }
        recyclerView.setAdapter(new Album_Adapter_Video(this, videos));
    }
}
