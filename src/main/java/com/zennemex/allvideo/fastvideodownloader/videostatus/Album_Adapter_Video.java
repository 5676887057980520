/*
 * Lists saved videos from one shared list in a RecyclerView, showing each file's thumbnail, its
 * name with an .mp4 suffix and its size. A tap on a row opens Video_Play_Activity with that
 * video's path, name and index. The delete button asks for confirmation before it removes the
 * entry from the list and passes its file to Ads_kye_glob.deleteFile. getFileSize turns a byte
 * count into the B, KB or MB label that each row shows.
 */
package com.zennemex.allvideo.fastvideodownloader.videostatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennemex.allvideo.fastvideodownloader.Ads_kye_glob;
import com.zennemex.allvideo.fastvideodownloader.R;

import java.io.File;
import java.util.ArrayList;

public class Album_Adapter_Video extends RecyclerView.Adapter<Album_Adapter_Video.Holder> {
    /**
     * Static, so every instance and any other class reading it share one list. Each constructor
     * call replaces it with the caller's list by reference, so a removal here also changes the
     * caller's list.
     */
    public static ArrayList<Video_Data> mVideoDatas;
    public Context mContext;

    public class Holder extends RecyclerView.ViewHolder {
        public ImageView ivPreview;
        public RelativeLayout ivDelete;
        public LinearLayout my_click_view;
        public TextView tvFileName;
        public TextView list_item_video_date;

        public Holder(View itemView) {
            super(itemView);
            this.ivPreview = itemView.findViewById(R.id.list_item_video_thumb);
            this.tvFileName = itemView.findViewById(R.id.list_item_video_title);
            this.list_item_video_date = itemView.findViewById(R.id.list_item_video_date);
            this.ivDelete = itemView.findViewById(R.id.ivDelete);
            this.my_click_view = itemView.findViewById(R.id.my_click_view);
        }
    }

    public Album_Adapter_Video(Context mContext, ArrayList<Video_Data> mVideoDatas) {
        Album_Adapter_Video.mVideoDatas = mVideoDatas;
        this.mContext = mContext;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(this.mContext).inflate(R.layout.list_item_published_video, parent, false));
    }

    @Override
    public int getItemCount() {
        return mVideoDatas.size();
    }

    @Override
    @SuppressLint("NewApi")
    public void onBindViewHolder(Holder holder, final int pos) {
        // Glide loads the thumbnail straight from the video file's path.
        Glide.with(this.mContext).load(mVideoDatas.get(pos).videoFullPath).into(holder.ivPreview);
        holder.tvFileName.setText(mVideoDatas.get(pos).videoName + ".mp4");
        // The size label goes into the view whose id names a date. A path that is not a regular
        // file shows "Unknown".
        String file_size = getFileSize(new File(mVideoDatas.get(pos).videoFullPath));
        holder.list_item_video_date.setText(String.valueOf(file_size));
        holder.my_click_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Album_Adapter_Video.this.mContext, Video_Play_Activity.class);
                // NEW_TASK lets startActivity work even when mContext is not an Activity. If a
                // Video_Play_Activity is already running in the task, CLEAR_TOP finishes the
                // activities above it and brings it forward.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("passurl", Album_Adapter_Video.mVideoDatas.get(pos).videoFullPath);
                intent.putExtra("passname", Album_Adapter_Video.mVideoDatas.get(pos).videoName);
                intent.putExtra("position", pos);
                Album_Adapter_Video.this.mContext.startActivity(intent);
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = Album_Adapter_Video.this.mContext;
                final int i = pos;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.delete_video_);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(context.getString(R.string.are_you_sure_to_delete_));
                stringBuilder.append(Album_Adapter_Video.mVideoDatas.get(i).videoName);
                stringBuilder.append(".mp4 ?");
                builder.setMessage(stringBuilder.toString());
                DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // remove(i) returns the removed entry, so the list shrinks and the entry's
                        // path is handed on in one step. notifyDataSetChanged then rebinds every
                        // row, which refreshes the positions captured by the click listeners.
                        // Without it, later rows would keep indices that are off by one.
                        Ads_kye_glob.deleteFile(new File(Album_Adapter_Video.mVideoDatas.remove(i).videoFullPath));
                        Album_Adapter_Video.this.notifyDataSetChanged();
                        // 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(Album_Adapter_Video.this.mContext, "Delete Successfully....", 0).show();
                    }
                };
                builder.setPositiveButton("Delete", deleteListener);
                builder.setNegativeButton("Cancel", null);
                builder.show();
            }
        });
    }

    /**
     * Steps are 1024, and KB and MB are rounded to two decimals by scaling by 100, rounding and
     * dividing back. For 1536 bytes, 1536 / 1024 = 1.5, times 100 is 150, and 150 / 100 gives "1.5
     * KB". 500 bytes give "500.0 B" because the double is printed as it is. Sizes of a gigabyte or
     * more still come out in MB.
     */
    public static String getFileSize(File file) {
        if (!file.isFile()) {
            return "Unknown";
        }
        double DoubleValue = (double) file.length();
        if (DoubleValue < 1024.0d) {
            return String.valueOf(DoubleValue).concat(" B");
        }
        if (DoubleValue >= 1024.0d && DoubleValue < 1048576.0d) {
            double d = (double) Math.round((DoubleValue / 1024.0d) * 100.0d);
            Double.isNaN(d);
            return String.valueOf(d / 100.0d).concat(" KB");
        }
        double d2 = (double) Math.round((DoubleValue / 1048576.0d) * 100.0d);
        Double.isNaN(d2);
        return String.valueOf(d2 / 100.0d).concat(" MB");
    }
}
