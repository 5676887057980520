/*
 * Shows the found videos as rows, taken from a private copy of the list the dialog supplies. Each
 * bind fills a row from its UrlFoundItemData, puts a stub image in place, and asks the callback to
 * load the real thumbnail into that holder. It also points taps at that row's data.
 */
package com.zennemex.allvideo.fastvideodownloader.dialogfound.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennemex.allvideo.fastvideodownloader.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the found-videos dialog: preview, name and size. A tap hands the row to the callback.
 */
public final class UrlFoundAdapter extends RecyclerView.Adapter<UrlFoundAdapter.FoundUrlHolder> {

    private final ArrayList<UrlFoundItemData> allUrls = new ArrayList<>();
    public final FoundUrlCallback callback;

    public UrlFoundAdapter(FoundUrlCallback callback) {
        this.callback = callback;
    }

    /**
     * Copies the given list, so later changes to it don't reach the rows until the next call;
     * every row is redrawn after the copy.
     */
    public final void setAllUrls(List<UrlFoundItemData> list) {
        this.allUrls.clear();
        this.allUrls.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.allUrls.size();
    }

    @Override
    public FoundUrlHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.found_url_item, parent, false);
        return new FoundUrlHolder(view);
    }

    @Override
    public void onBindViewHolder(FoundUrlHolder holder, int position) {
        holder.bindData(this.allUrls.get(position));
    }

    public final class FoundUrlHolder extends RecyclerView.ViewHolder {

        public FoundUrlHolder(View view) {
            super(view);
        }

        public final void bindData(final UrlFoundItemData data) {
            ((TextView) this.itemView.findViewById(R.id.name)).setText(data.getName());
            ((TextView) this.itemView.findViewById(R.id.size)).setText(data.generateSize());
            ((ImageView) this.itemView.findViewById(R.id.imagePreview)).setImageResource(R.drawable.ic_download_stub);
            // The stub is set before the request so a recycled row doesn't keep the previous
            // video's frame while the new one loads.
            callback.queueThumbnail(this, data.getUrl());
            // The listener is replaced on each bind, so a tap on a recycled row reports the data
            // that row shows now.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.clickItem(data);
                }
            });
        }
    }
}
