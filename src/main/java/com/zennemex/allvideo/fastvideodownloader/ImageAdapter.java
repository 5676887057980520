/*
 * Binds the status images into grid tiles. A click on a tile opens ImageActivity with the tile's
 * index. The index points into the static list, which the constructor replaces, so the pager and
 * the grid read the same list.
 */
package com.zennemex.allvideo.fastvideodownloader;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Tiles of the status images; a tile opens ImageActivity at its position. The static list is the
 * one ImageActivity reads the paths and names from.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {
    /**
     * Static so ImageActivity can read it by index; each new adapter replaces it.
     */
    public static ArrayList<ItemInfo> whatsItemInfoArrayList = new ArrayList<>();
    private Context context;

    public ImageAdapter(Context context, ArrayList<ItemInfo> items) {
        this.context = context;
        // Keeps the caller's list object rather than a copy, so ImageFragment.FilePathStrings and
        // this field are the same list.
        whatsItemInfoArrayList = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.downloadimage_activity, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int i) {
        // Glide loads the file from its absolute path and crops it to fill the tile.
        Glide.with(context).load(new File(whatsItemInfoArrayList.get(i).getImageFilePath())).centerCrop().into(holder.img);
        holder.main_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ImageActivity.class);
                // The bound index is the key ImageActivity uses on the static list, so the list
                // must not change between this bind and that lookup.
                intent.putExtra("Position", i);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return whatsItemInfoArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public CardView main_lay;

        public MyViewHolder(View view) {
            super(view);
            this.img = view.findViewById(R.id.img);
            this.main_lay = view.findViewById(R.id.main_lay);
        }
    }
}
