/*
 * Displays history entries in a RecyclerView, one row per HistoryItem showing its name, URL and
 * site icon. setAllHistory replaces the adapter's own list and redraws every row. onBindViewHolder
 * reads the entry at the row's position, and HistoryItemHolder fills the row. Taps on a row and on
 * its delete icon go to the BrowseHistoryCallback given at construction; the adapter itself never
 * changes its list in response.
 */
package com.zennemex.allvideo.fastvideodownloader.history.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.db.entity.HistoryItem;
import com.zennemex.allvideo.fastvideodownloader.util.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryBrowseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned list behind getItemCount and binding; it changes only through the copy made in
     * setAllHistory.
     */
    private ArrayList<HistoryItem> allHistory = new ArrayList<>();
    /**
     * Used only for the delete toast.
     */
    private final Context context;
    public final BrowseHistoryCallback callback;
    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    private LayoutInflater inflater;


    /**
     * A null callback is rejected with checkNotNullParameter's NullPointerException; the context
     * is stored without a check.
     */
    public HistoryBrowseAdapter(Context context, BrowseHistoryCallback browseHistoryCallback) {
        if (browseHistoryCallback != null) {
            this.callback = browseHistoryCallback;
            this.context = context;
            return;
        }
        Intrinsics.checkNotNullParameter(browseHistoryCallback, "callback");
        throw null;
    }

    @Override
    public int getItemCount() {
        return this.allHistory.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            throw null;
        } else if (this.inflater == null) {
            this.inflater = LayoutInflater.from(viewGroup.getContext());
        }
        LayoutInflater layoutInflater = this.inflater;
        // The view type i is ignored, so every row inflates browsehistory_item.
        View inflate = layoutInflater != null ? layoutInflater.inflate(R.layout.browsehistory_item, viewGroup, false) : null;
        if (inflate != null) {
            return new HistoryItemHolder(this, inflate);
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        } else if (holder instanceof HistoryItemHolder) {
            HistoryItemHolder historyItemHolder = (HistoryItemHolder) holder;
            // RecyclerView binds only positions below getItemCount, so i always indexes an
            // existing entry.
            Object obj = this.allHistory.get(i);
            Intrinsics.checkExpressionValueIsNotNull(obj, "allHistory[position]");
            historyItemHolder.bindData((HistoryItem) obj);
        }
    }

    /**
     * Returns the internal list itself rather than a copy, so the fragment's isEmpty check sees
     * the rows currently shown.
     */
    public final List<HistoryItem> getAllHistory() {
        return this.allHistory;
    }

    public final void setAllHistory(List<HistoryItem> list) {
        if (list != null) {
            // Clearing and then copying means later changes to the passed list do not reach the
            // adapter; notifyDataSetChanged then rebinds every visible row.
            this.allHistory.clear();
            this.allHistory.addAll(list);
            notifyDataSetChanged();
            return;
        }
        Intrinsics.checkNotNullParameter(list, "allHistory");
        throw null;
    }


    public final class HistoryItemHolder extends RecyclerView.ViewHolder {
        /**
         * Back-reference the click listeners use to reach the callback and the context.
         */
        public final HistoryBrowseAdapter adapter;

        public HistoryItemHolder(HistoryBrowseAdapter historyBrowseAdapter, View view) {
            super(view);
            if (view != null) {
                this.adapter = historyBrowseAdapter;
            } else {
                Intrinsics.checkNotNullParameter(view, "itemView");
                throw null;
            }
        }


        /**
         * Runs on every bind, so the listeners are replaced each time and always capture the item
         * now shown in this row.
         */
        public final void bindData(HistoryItem historyItem) {
            if (historyItem != null) {
                View view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                TextView textView = (TextView) view.findViewById(com.zennemex.allvideo.fastvideodownloader.R.id.name);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.name");
                textView.setText(historyItem.getName());
                View view2 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
                TextView textView2 = (TextView) view2.findViewById(com.zennemex.allvideo.fastvideodownloader.R.id.url);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "itemView.url");
                textView2.setText(historyItem.getUrl());
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        HistoryItemHolder.this.adapter.callback.clickItem(historyItem);
                    }
                });
                View view3 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
                ((ImageView) view3.findViewById(com.zennemex.allvideo.fastvideodownloader.R.id.delete)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The toast shows before the callback runs; removing the row is left to
                        // whoever owns the callback.
                        Toast.makeText(HistoryItemHolder.this.adapter.context, "Delete Successfully", Toast.LENGTH_SHORT).show();
                        HistoryItemHolder.this.adapter.callback.deleteItem(historyItem);
                    }
                });
                Utils utils = Utils.INSTANCE;
                String icon = historyItem.getIcon();
                // Utils turns the stored icon string into a Bitmap, which is handed to Glide as
                // the load model.
                Bitmap stringToBitMap = utils.stringToBitMap(icon);
                BaseRequestOptions apply = new RequestOptions().centerCrop();
                Intrinsics.checkExpressionValueIsNotNull(apply, "RequestOptions().centerCrop()");
                RequestOptions requestOptions = (RequestOptions) apply;
                View view4 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view4, "itemView");
                RequestBuilder requestBuilderLoad = Glide.with(view4.getContext()).load(stringToBitMap);
                // ic_website_stub shows while the icon loads and ic_website_stub_error if the load
                // fails; the image is center-cropped into the icon view.
                requestBuilderLoad = (RequestBuilder) requestBuilderLoad.placeholder((int) R.drawable.ic_website_stub).error((int) R.drawable.ic_website_stub_error).apply(requestOptions);
                View view5 = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view5, "itemView");
                requestBuilderLoad.into((ImageView) view5.findViewById(com.zennemex.allvideo.fastvideodownloader.R.id.icon));
                return;
            }
            Intrinsics.checkNotNullParameter(historyItem, "historyItem");
            throw null;
        }
    }
}
