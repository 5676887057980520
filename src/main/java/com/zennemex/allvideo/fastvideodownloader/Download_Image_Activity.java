/*
 * Builds a three-column gallery of saved status images and videos from two folders under the
 * public Downloads directory. onCreateView first scans StatusImages for .jpg, .jpeg, .png and .gif
 * names, then scans StatusVideos for .mp4 paths, appending both into the one FilePathStrings list,
 * and only then attaches the inner AllwpAdapter. If the list is empty, the llNobookmark
 * placeholder is shown instead. The adapter loads each thumbnail with Glide and marks videos with
 * an overlay icon. On tap it opens a video player or a full-image screen, passing the file path
 * under "Vplay".
 */
package com.zennemex.allvideo.fastvideodownloader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * The folders are scanned once per onCreateView, so files saved while the view exists appear only
 * after the view is created again.
 */
public class Download_Image_Activity extends Fragment {

    /**
     * Combined gallery list with image items first, then video items, each group in the order
     * listFiles returns, which is not sorted; the adapter holds this same list, so its positions
     * match.
     */
    public ArrayList<ItemInfo> FilePathStrings;
    public ArrayList<ItemInfo> FilePathStrings1;
    private File file;
    private File[] listFile;
    private String filepath, fileNames;
    private RecyclerView all_download_rcy;
    private LinearLayout llNobookmark;
    private View view;
    private  AllwpAdapter adapter;
    public ArrayList<ItemInfo> Allfilelist;

    /**
     * imageRoot is scanned for pictures and imageRoot1 for videos; both paths are built when the
     * fragment instance is constructed.
     */
    public File imageRoot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/VideoDownloader/StatusImages/");
    public File imageRoot1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/VideoDownloader/StatusVideos/");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.all_download_image, container, false);

        // The list is created anew before the scans, so a recreated view does not keep items from
        // an earlier scan.
        FilePathStrings = new ArrayList<>();
        // Images are scanned first, so they take the lower adapter positions and videos follow.
        fetchImageLocationAndName();
        fetchvideoLocationAndName();
        all_download_rcy=view.findViewById(R.id.all_download_rcy);
        llNobookmark=view.findViewById(R.id.llNobookmark);

        // Visibility is decided once, after both scans; nothing here refreshes it later.
        if (FilePathStrings.size()>0){
            all_download_rcy.setVisibility(View.VISIBLE);
            llNobookmark.setVisibility(View.GONE);
            all_download_rcy.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // 72 is kept as the adapter's activity_type and forwarded as the "type" extra on every
            // tap.
            adapter = new AllwpAdapter(getContext(), FilePathStrings, 72);
            all_download_rcy.setAdapter(adapter);
        }else {
            all_download_rcy.setVisibility(View.GONE);
            llNobookmark.setVisibility(View.VISIBLE);
        }
        return view;

    }

    // Videos are added to the same list as the images.
    private void fetchvideoLocationAndName() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file = new File(imageRoot1 + File.separator);
        }

        FilePathStrings1 = new ArrayList<>();
        if (file != null && file.isDirectory()) {
            listFile = file.listFiles();
            if (listFile != null) {
                for (int i = 0; i < listFile.length; i++) {

                    String filepath = listFile[i].getAbsolutePath();
                    String fileNames = listFile[i].getName();

                    // This is a substring test on the whole path rather than a suffix test, and
                    // video items get no file name set, unlike image items.
                    if (filepath.contains(".mp4")) {

                        ItemInfo info = new ItemInfo();
                        info.setImageFilePath(filepath);
                        info.setImageChecked(false);
                        FilePathStrings.add(info);


                    }
                }
            }
        }
    }


    /**
     * Lists only the direct children of imageRoot, with no recursion, and appends an unchecked
     * ItemInfo with path and name for each match. The suffix tests are case-sensitive, so for
     * example photo.JPG is not added.
     */
    public void fetchImageLocationAndName() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file = new File(imageRoot + File.separator);
        }

        if (file != null && file.isDirectory()) {
            listFile = file.listFiles();
            if (listFile != null) {
                for (int i = 0; i < listFile.length; i++) {

                    filepath = listFile[i].getAbsolutePath();
                    fileNames = listFile[i].getName();

                    if (fileNames.endsWith(".jpg") || fileNames.endsWith(".jpeg") || fileNames.endsWith(".png") || fileNames.endsWith(".gif")) {

                        ItemInfo info = new ItemInfo();
                        info.setImageFilePath(filepath);
                        info.setImageFileName(fileNames);
                        info.setImageChecked(false);
                        FilePathStrings.add(info);

                    }
                }
            }
        }
    }

    /**
     * Binds ItemInfo entries to cards from the downloadimage_activity layout. The context passed
     * in must be an Activity, because onBindViewHolder casts it to read the screen width.
     */
    public class AllwpAdapter extends RecyclerView.Adapter<AllwpAdapter.MyViewHolder> {

        private Context context;
        public int activity_type;
        public ArrayList<ItemInfo> whatsItemInfoArrayList;

        public AllwpAdapter(Context context, ArrayList<ItemInfo> array, int type) {
            this.context = context;
            this.activity_type = type;
            this.whatsItemInfoArrayList = array;
        }

        @Override
        public int getItemCount() {
            return whatsItemInfoArrayList.size();
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onBindViewHolder(MyViewHolder holder, int i) {

            // Thumbnail width is a third of the screen less a small margin. For a 1080-pixel-wide
            // display it is (1080 - 10) / 3 = 356 by integer division, and the height is fixed at
            // 180.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;


            ItemInfo info = whatsItemInfoArrayList.get(i);

            final String imageFilePath = info.getImageFilePath();

            if (imageFilePath != null) {
                // This is the same .mp4 substring test the video scan uses, so every item from
                // that scan shows the overlay and opens the player.
                if (imageFilePath.contains(".mp4")) {
                    holder.video_icon.setVisibility(View.VISIBLE);
                } else {
                    holder.video_icon.setVisibility(View.GONE);
                }
                Glide.with(context).load(new File(imageFilePath))
                        .override(((width - 10) / 3), 180)
                        .fitCenter()
                        .centerCrop()
                        .into(holder.img);
                // The listener captures i, the position at bind time, and reads the path from the
                // list again by that index when tapped.
                holder.main_lay.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (imageFilePath.contains(".mp4")) {
                            Intent intent = new Intent(context, Video_Activitywp.class);
                            intent.putExtra("type", activity_type);
                            intent.putExtra("pass_value", 2);
                            intent.putExtra("Vplay", whatsItemInfoArrayList.get(i).getImageFilePath());
                            context.startActivity(intent);


                        } else {
                            // Images open Selected_Image_Activity with NEW_TASK and CLEAR_TOP,
                            // passing the index as Position. The hosting activity is finished
                            // right after starting it.
                            Intent i1 = new Intent(context, Selected_Image_Activity.class);
                            i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i1.putExtra("type", activity_type);
                            i1.putExtra("Position", i);
                            i1.putExtra("Vplay", whatsItemInfoArrayList.get(i).getImageFilePath());
                            context.startActivity(i1);
                            getActivity().finish();
                        }
                    }
                });

            }
        }

        @Override
        public AllwpAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.downloadimage_activity, parent, false));
        }

        /**
         * Holds the thumbnail image, the video overlay and the clickable card for one grid cell.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView img;
            public RelativeLayout video_icon;
            public CardView main_lay;

            public MyViewHolder(View view) {
                super(view);
                this.img = (ImageView) view.findViewById(R.id.img);
                this.video_icon = (RelativeLayout) view.findViewById(R.id.video_icon);
                this.main_lay = (CardView) view.findViewById(R.id.main_lay);
            }
        }

    }
}
