/*
 * RecyclerView adapter that shows web tabs as rows with name, url and a Glide-loaded preview, and
 * reports row and delete clicks to a WebTabCallback. Its row list changes only through
 * setAllWebTab, which reconciles a new list with the current one by tab uid. It drops tabs lacking
 * a single match, copies fields into matched tabs that differ, and appends new tabs at the end,
 * sending RecyclerView notifications for each step. getItemCount also records the size in a static
 * counter.
 */
package com.zennemex.allvideo.fastvideodownloader.page.adapter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.db.entity.ContainerForDelete;
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TabWebAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Last item count reported to the RecyclerView; being static, it is shared by every adapter
     * instance.
     */
    public static int tabsss = 0;
    public final WebTabCallback callback;
    private LayoutInflater inflater;
    /**
     * Current rows, changed in place by setAllWebTab; getAllWebTab hands out this same list rather
     * than a copy.
     */
    public ArrayList<TabWebContainer> allWebTab = new ArrayList<>();

    public final class WebTabHolder extends RecyclerView.ViewHolder {
        public final TabWebAdapter adapter;

        public WebTabHolder(TabWebAdapter tabWebAdapter, View view) {
            super(view);
            this.adapter = tabWebAdapter;
        }

        public final void bindData(final int i) {
            TabWebContainer tabWebContainer = this.adapter.allWebTab.get(i);
            final WebTab webTab = tabWebContainer.getWebTab();
            if (Build.VERSION.SDK_INT >= 21) {
                // Elevation falls with position, e.g. row 0 at 0 and row 3 at -3, so earlier rows
                // draw above later ones. setElevation exists only from API 21.
                this.itemView.setElevation(-((float) i));
            }
            ((TextView) this.itemView.findViewById(R.id.name)).setText(webTab.getName());
            ((TextView) this.itemView.findViewById(R.id.url)).setText(webTab.getUrl());
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    WebTabHolder.this.adapter.callback.clickItem(webTab);
                }
            });
            ((FrameLayout) this.itemView.findViewById(R.id.delete)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    WebTabHolder.this.adapter.callback.deleteItem(new ContainerForDelete(webTab, new ArrayList<>()));
                }
            });
            // The size override uses the image view's laid-out width and height, which are 0 until
            // the row has been laid out.
            Glide.with(this.itemView.getContext()).load(tabWebContainer.getBitmap()).centerCrop().placeholder(R.drawable.ic_website_stub).override(((ImageView) this.itemView.findViewById(R.id.image)).getWidth(), ((ImageView) this.itemView.findViewById(R.id.image)).getHeight()).into((ImageView) this.itemView.findViewById(R.id.image));
        }
    }

    public TabWebAdapter(WebTabCallback webTabCallback) {
        this.callback = webTabCallback;
    }

    public final List<TabWebContainer> getAllWebTab() {
        return this.allWebTab;
    }

    @Override
    public int getItemCount() {
        tabsss = this.allWebTab.size();
        return this.allWebTab.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Only WebTabHolder rows are bound, and onCreateViewHolder always creates that type.
        if (holder instanceof WebTabHolder) {
            ((WebTabHolder) holder).bindData(i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // The inflater is taken from the first parent's context and reused for every later row.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(viewGroup.getContext());
        }
        LayoutInflater layoutInflater = this.inflater;
        if (layoutInflater != null) {
            view = layoutInflater.inflate(R.layout.web_tab_item, viewGroup, false);
        } else {
            view = null;
        }
        return new WebTabHolder(this, view);
    }

    public final void setAllWebTab(List<TabWebContainer> list) {
        // An empty list clears all rows with one full refresh and skips the uid matching.
        if (list.isEmpty()) {
            this.allWebTab.clear();
            notifyDataSetChanged();
            return;
        }
        // Drop current tabs that do not have exactly one tab with the same uid in the new list
        ArrayList<TabWebContainer> removed = new ArrayList<>();
        for (TabWebContainer container : this.allWebTab) {
            TabWebContainer match = null;
            boolean found = false;
            for (TabWebContainer candidate : list) {
                if (!Intrinsics.areEqual(candidate.getWebTab().getUId(), container.getWebTab().getUId())) {
                    continue;
                }
                // A second uid hit clears the match. E.g. current A against new [A, A] drops A
                // here, and both new A entries are then appended below.
                if (found) {
                    match = null;
                    break;
                }
                match = candidate;
                found = true;
            }
            if (match == null) {
                removed.add(container);
                // A full refresh is requested once for each dropped tab.
                notifyDataSetChanged();
            }
        }
        if (!removed.isEmpty()) {
            this.allWebTab.removeAll(removed);
        }
        // Update changed tabs in place and collect the ones that are new
        ArrayList<TabWebContainer> added = new ArrayList<>();
        for (TabWebContainer container : list) {
            TabWebContainer match = null;
            boolean found = false;
            // Matching now runs against the trimmed list, so a uid held twice there also counts as
            // new.
            for (TabWebContainer candidate : this.allWebTab) {
                if (!Intrinsics.areEqual(candidate.getWebTab().getUId(), container.getWebTab().getUId())) {
                    continue;
                }
                if (found) {
                    match = null;
                    break;
                }
                match = candidate;
                found = true;
            }
            if (match == null) {
                added.add(container);
            } else if (!match.getWebTab().customEquals(container.getWebTab())) {
                match.getWebTab().setName(container.getWebTab().getName());
                match.getWebTab().setUrl(container.getWebTab().getUrl());
                match.getWebTab().setUId(container.getWebTab().getUId());
                match.getWebTab().setStringBitmap(container.getWebTab().getStringBitmap());
                match.setColorTitle(container.getColorTitle());
                match.setColorSubtitle(container.getColorSubtitle());
                match.setColorBg(container.getColorBg());
                match.setBitmap(container.getBitmap());
                // The row is where the tab stands in this adapter, not in the new list
                notifyItemChanged(this.allWebTab.indexOf(match));
            }
        }
        if (!added.isEmpty()) {
            // Insertion starts just past the old last index. E.g. with 4 rows the last index is 3,
            // so 2 added tabs are reported at 4 and 5. For an empty list the last index is -1, so
            // insertion starts at 0.
            int lastIndex = CollectionsKt.getLastIndex(this.allWebTab);
            this.allWebTab.addAll(added);
            notifyItemRangeInserted(lastIndex + 1, added.size());
        }
    }
}
