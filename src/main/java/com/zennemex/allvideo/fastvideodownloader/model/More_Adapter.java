/*
 * Binds a list of MoreAppList.DATum entries to item_more rows in a RecyclerView: each row shows
 * the entry's name and its icon loaded by Glide, and its button opens the entry's package in the
 * app store. onCreateViewHolder inflates a row and ViewHolder looks up its views once;
 * onBindViewHolder fills them for each position and hooks the button to Open_App. The adapter
 * keeps the caller's list, so that list's size is the item count.
 */
package com.zennemex.allvideo.fastvideodownloader.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennemex.allvideo.fastvideodownloader.Data.MoreAppList;
import com.zennemex.allvideo.fastvideodownloader.R;

import java.util.List;

public class More_Adapter extends RecyclerView.Adapter<More_Adapter.ViewHolder> {



    public Context context;
    public List<MoreAppList.DATum> rv_listData;
    public int main;

    public More_Adapter(Context context, List<MoreAppList.DATum> list, int main) {
        this.context = context;
        this.rv_listData = list;
        this.main = main;
        list.size();
    }

    public void Open_App(Context context, String packName) {

        try {
            context.startActivity(
                    new Intent("android.intent.action.VIEW")
                            .setData(Uri.parse(String.format("market://details?id=%s", packName)))
            );
        } catch (Exception e) {
            // No market app available, fall back to the Play Store web page
            context.startActivity(
                    new Intent("android.intent.action.VIEW")
                            .setData(Uri.parse(String.format("https://play.google.com/store/apps/details?id=" + packName)))
            );
        }
    }

    @Override
    public int getItemCount() {
        return this.rv_listData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final MoreAppList.DATum listData = this.rv_listData.get(position);
        // Selecting the TextView lets it scroll if the layout gives it marquee ellipsizing, since
        // a marquee only runs while its view is selected.
        viewHolder.textView.setSelected(true);
        viewHolder.textView.setText(listData.getName());

        // The launcher background shows as a placeholder until Glide delivers the icon into this
        // recycled ImageView.
        Glide.with(context).load(listData.getIcon()).placeholder(R.drawable.ic_launcher_background).into(viewHolder.imageView);

        viewHolder.btn_ins.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // listData is final, so the listener keeps the entry bound at this position; a
                // recycled row gets a new listener on its next bind.
                Open_App(context, listData.getPackageName());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_more, viewGroup, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public Button btn_ins;
        public TextView textView;
        public RelativeLayout relativeLayout;

        public ViewHolder(View view) {
            super(view);

            this.imageView = view.findViewById(R.id.rv_imageView);
            this.btn_ins = view.findViewById(R.id.btn_ins);
            this.textView = view.findViewById(R.id.rv_textView);
            this.relativeLayout = view.findViewById(R.id.relativeLayout);
        }
    }

}
