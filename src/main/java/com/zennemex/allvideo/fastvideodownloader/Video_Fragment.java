/*
 * Lists the .mp4 entries found directly inside a statuses folder on external storage; the
 * constructor fixes that folder once. onCreateView inflates the layout, finds the list and
 * empty-state views, and calls setRecyclerView. setRecyclerView first scans the folder into
 * FilePathStrings, then hands that list to a new Video_Adapter. When entries exist the empty-state
 * layout is hidden; otherwise only its text is set.
 */
package com.zennemex.allvideo.fastvideodownloader;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

public class Video_Fragment extends Fragment {

    public View view;
    public Video_Adapter adapter;
    public ArrayList<ItemInfo> FilePathStrings;
    public RecyclerView recyclerView;
    public RelativeLayout nodata;
    public TextView datatext;
    public File[] listFile;


    public File imageRoot;
    /**
     * Set only while storage is mounted. A scan with storage unmounted reuses the folder from an
     * earlier scan, or skips listing if none was ever set.
     */
    public File file;

    /**
     * Starts FilePathStrings afresh, and leaves it null if storage is not mounted, the folder is
     * missing, or listing fails. Only the top level is scanned.
     */
    private void fetchImageLocationAndName() {
        this.FilePathStrings = null;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Concatenating the File with a separator uses its path string, and File drops the
            // trailing separator, so the same folder is resolved.
            this.file = new File(this.imageRoot + File.separator);
        }
        if (this.file != null && this.file.isDirectory()) {
            this.listFile = this.file.listFiles();
            // listFiles returns null on an I/O error or denied access, which leaves
            // FilePathStrings null.
            if (this.listFile == null) {
                return;
            }
            if (this.listFile != null) {
                for (int i = 0; i < this.listFile.length; i++) {
                    String mPhotoFileUri = this.listFile[i].getAbsolutePath();
                    String mPhotofileName = this.listFile[i].getName();
                    // Matches .mp4 anywhere in the absolute path, not only at the end: clip.mp4
                    // and clip.mp4.tmp both pass, as would a subfolder named x.mp4.
                    if (mPhotoFileUri.contains(".mp4")) {
                        ItemInfo whatsappStatusInfo = new ItemInfo();
                        whatsappStatusInfo.setImageFilePath(mPhotoFileUri);
                        whatsappStatusInfo.setImageChecked(false);
                        // The list is created on the first match, so a scan with no match leaves
                        // it null.
                        if (this.FilePathStrings == null) {
                            this.FilePathStrings = new ArrayList<>();
                        }
                        // Appends to the list this scan started.
                        this.FilePathStrings.add(whatsappStatusInfo);
                    }
                }
            }
            return;
        }
    }

    private void setRecyclerView() {
        // The scan must come first, because the adapter below is built on the list it produces.
        fetchImageLocationAndName();

        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A null scan result becomes an empty list so the adapter's getItemCount has a list to
        // size.
        if (this.FilePathStrings == null) {
            this.FilePathStrings = new ArrayList<>();
        }

        try {
            this.adapter = new Video_Adapter(getContext(), this.FilePathStrings);
            this.recyclerView.setAdapter(this.adapter);
            // With entries present the empty-state layout is hidden; otherwise it stays as
            // inflated and only its text changes.
            if (this.adapter.getItemCount() > 0) {
                this.nodata.setVisibility(View.INVISIBLE);
            } else {
                this.datatext.setText("First you seen WhatsApp Status video. You have not seen video yet.");
            }


        } catch (Exception e) {
            // Any failure while building or attaching the adapter falls back to the empty-state
            // text.
            e.printStackTrace();
            this.datatext.setText("First you seen WhatsApp Status video. You have not seen video yet.");
        }
    }

    /**
     * Resolves the folder once, from the external storage root plus a fixed relative path. The
     * framework re-creates fragments through this public no-argument constructor.
     */
    public Video_Fragment() {
        String externalStorageDirectory = String.valueOf(Environment.getExternalStorageDirectory());
        imageRoot = new File(externalStorageDirectory + "/Whatsapp/Media/.Statuses/");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        this.view = inflater.inflate(R.layout.video_fragment, container, false);
        this.recyclerView = (RecyclerView) this.view.findViewById(R.id.video_list);
        this.nodata = (RelativeLayout) this.view.findViewById(R.id.nodata);
        this.datatext = (TextView) this.view.findViewById(R.id.text);
        // Runs on every view creation, so returning to the fragment rescans the folder and builds
        // a new adapter.
        setRecyclerView();

        return this.view;
    }
}
