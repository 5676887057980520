/*
 * Hides itself and shows emptyView whenever its adapter has no items, and does the reverse when
 * items exist.
 */
package com.zennemex.allvideo.fastvideodownloader.videostatus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class Empty_Recycler_View extends RecyclerView {
    public View emptyView;
    /**
     * Only onChanged is overridden, so only notifyDataSetChanged and setAdapter refresh the empty
     * view. Range notifications such as notifyItemRangeInserted leave it as it was. Nothing
     * happens while the adapter or emptyView is null.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            RecyclerView.Adapter adapter = Empty_Recycler_View.this.getAdapter();
            if (adapter != null && Empty_Recycler_View.this.emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    Empty_Recycler_View.this.emptyView.setVisibility(View.VISIBLE);
                    Empty_Recycler_View.this.setVisibility(View.GONE);
                    return;
                }
                Empty_Recycler_View.this.emptyView.setVisibility(View.GONE);
                Empty_Recycler_View.this.setVisibility(View.VISIBLE);
            }
        }
    };

    public Empty_Recycler_View(Context context) {
        this(context, null);
    }

    public Empty_Recycler_View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Empty_Recycler_View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The observer leaves the adapter it watched, so it is on one adapter at most.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(this.dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(this.dataObserver);
        }
        // The state is applied at once, so setEmptyView must be called before setAdapter for the
        // initial item count to take effect.
        this.dataObserver.onChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
}
