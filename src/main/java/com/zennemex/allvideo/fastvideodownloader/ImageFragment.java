/*
 * Lists the image files of the status folder into a static list and shows them in a three-column
 * grid. The scan runs in onCreateView before the adapter is made, because the adapter takes the
 * list object itself.
 */
package com.zennemex.allvideo.fastvideodownloader;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the images in the status folder, shown with ImageAdapter. The list is static because
 * ImageActivity's pager reads it; ImageAdapter.whatsItemInfoArrayList is the same list.
 */
public class ImageFragment extends Fragment {

    /**
     * Replaced by each scan; ImageAdapter.whatsItemInfoArrayList points at the same object.
     */
    public static ArrayList<ItemInfo> FilePathStrings = new ArrayList<>();
    public View view;
    public ImageAdapter adapter;
    public RecyclerView recyclerView;
    public File imageRoot;

    public ImageFragment() {
        // Fixed when the fragment is constructed, under the external storage root.
        imageRoot = new File(Environment.getExternalStorageDirectory() + "/Whatsapp/Media/.Statuses/");
    }

    private void fetchImageLocationAndName() {
        // A fresh empty list comes first, so an early return below leaves an empty list and not
        // the previous scan's list.
        FilePathStrings = new ArrayList<>();
        File[] listFile = imageRoot.listFiles();
        // listFiles returns null when the folder is missing or cannot be read; the grid then shows
        // nothing.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || listFile == null) {
            return;
        }
        for (File f : listFile) {
            String fileNames = f.getName();
            // The suffix match is case-sensitive: "a.jpg" is kept, "a.JPG" is skipped.
            if (fileNames.endsWith(".jpg") || fileNames.endsWith(".jpeg") || fileNames.endsWith(".png") || fileNames.endsWith(".gif")) {
                ItemInfo info = new ItemInfo();
                info.setImageFilePath(f.getAbsolutePath());
                info.setImageFileName(fileNames);
                info.setImageChecked(false);
                FilePathStrings.add(info);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.image_fragment, container, false);
        this.recyclerView = this.view.findViewById(R.id.image_list);
        // The scan must run before the adapter is built, because the adapter keeps the list object
        // it is given.
        fetchImageLocationAndName();
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        this.adapter = new ImageAdapter(getContext(), FilePathStrings);
        this.recyclerView.setAdapter(this.adapter);
        return this.view;
    }
}
