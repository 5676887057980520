/*
 * Shows each ItemInfo as a row with the file's name, a formatted size and a Glide thumbnail, and
 * opens Video_Activitywp for that file when the row is tapped. The adapter keeps the list
 * reference it is given, so the item count and taps follow later changes to that list. Only rows
 * whose path is non-null are filled in and made clickable.
 */
package com.zennemex.allvideo.fastvideodownloader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class Video_Adapter extends RecyclerView.Adapter<Video_Adapter.MyViewHolder>  {
    /**
     * Shared with the caller rather than copied; getItemCount and the tap handler both read it.
     */
    public ArrayList<ItemInfo> whatsItemInfoArrayList;
    private Context context;
    public boolean isAllSelected;
    /**
     * Sent as the "type" extra on every tap; 0 unless a caller changes it.
     */
    public int activity_type = 0;
    public int selectedImageCount;
    public int checkBoxVisibility = View.GONE;

    public Video_Adapter(Context context2, ArrayList<ItemInfo> items) {
        this.context = context2;
        this.whatsItemInfoArrayList = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_adapter, viewGroup, false));
    }


    @Override
    @SuppressLint("LongLogTag")
    public void onBindViewHolder(MyViewHolder holder, final int i) {
        int widthScreen;
        // The context must be an Activity, since the cast below needs its window manager to read
        // the screen width.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        widthScreen = displayMetrics.widthPixels;

        ItemInfo whatsappStatus = this.whatsItemInfoArrayList.get(i);
        String imagePath = whatsappStatus.getImageFilePath();

        if (imagePath != null) {
            // Keeps the text after the last slash, so /a/b/clip.mp4 gives clip.mp4. A path with no
            // slash is kept whole, because lastIndexOf gives -1 and adding 1 gives 0.
            String fname = imagePath.substring(imagePath.lastIndexOf("/") + 1);
            // File.length() gives 0 for a missing file, which shows as 0.00 Kb.
            String size = getStringSizeLengthFile(new File(imagePath).length());
            holder.name.setText("" + fname);
            holder.size.setText(size);

            // The thumbnail is requested at a third of the screen width less 10 px, by 180 px. A
            // 1080 px wide screen gives (1080 - 10) / 3 = 356 by 180.
            Glide.with(context).load(new File(imagePath)).override(((widthScreen - 10) / 3), 180).fitCenter().centerCrop().into(holder.img);

            holder.main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Video_Adapter.this.context, Video_Activitywp.class);
                    intent.putExtra("type", Video_Adapter.this.activity_type);
                    intent.putExtra("pass_value", 1);
                    // The list is re-read at tap time with the position bound here, so the path
                    // comes from the list as it stands when tapped.
                    intent.putExtra("Vplay", Video_Adapter.this.whatsItemInfoArrayList.get(i).getImageFilePath());
                    Video_Adapter.this.context.startActivity(intent);
                }
            });
        }

    }

    /**
     * Picks the first unit the size falls below, dividing by 1024 per step and formatting to two
     * decimals. For example, 1536 bytes gives 1.50 Kb and 5242880 gives 5.00 Mb. Anything under 1
     * Mb, including 0, is shown in Kb, and 1024 Gb or more returns an empty string.
     */
    public static String getStringSizeLengthFile(long size) {
        float sizeGb = 1024.0f * 1024.0f * 1024.0f;
        float sizeMb = 1024.0f * 1024.0f;
        float sizeKb = 1024.0f;
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < sizeMb)
            return df.format(size / sizeKb) + " Kb";
        else if (size < sizeGb)
            return df.format(size / sizeMb) + " Mb";
        else if (size < sizeGb * sizeKb)
            return df.format(size / sizeGb) + " Gb";
        return "";
    }

    @Override
    public int getItemCount() {
        // The list must not be null; Video_Fragment substitutes an empty list before building the
        // adapter.
        return this.whatsItemInfoArrayList.size();
    }

    /**
     * Caches the four views of item_video_adapter so binding does not have to find them again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public TextView name, size;
        public RelativeLayout main;

        public MyViewHolder(View view) {
            super(view);
            this.img = (ImageView) view.findViewById(R.id.img);
            this.name = (TextView) view.findViewById(R.id.name);
            this.size = (TextView) view.findViewById(R.id.size);
            this.main = (RelativeLayout) view.findViewById(R.id.main);

        }

    }

}
