/*
 * RecyclerView adapter that shows social entries as rows with an icon and a title, and reports a
 * tapped entry to its callback. setAllSocial replaces the adapter's own copy of the list and
 * redraws every row. onCreateViewHolder inflates rows, which the holder's bindData fills and wires
 * to the callback.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.db.entity.Social_file;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MainSocialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Owned by the adapter. setAllSocial copies into it, so later changes to the caller's list are
	 * not seen until the next call.
	 */
	private ArrayList<Social_file> allSocial = new ArrayList<>();

	private LayoutInflater inflater;

	public final MainSocialCallback callback;

    public MainSocialAdapter(MainSocialCallback callback) {
        // A null callback is rejected with an exception, so the callback is never null when clicks
        // arrive.
        if (callback == null) {
            Intrinsics.checkNotNullParameter(callback, "callback");
            throw null;
        }
        this.callback = callback;
    }

    public final class SocialHolder extends RecyclerView.ViewHolder {

        public final MainSocialAdapter adapter;

        public SocialHolder(MainSocialAdapter adapter, View itemView) {
            super(itemView);
            if (itemView == null) {
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                throw null;
            }

            this.adapter = adapter;
        }


		public final void bindData(final Social_file social) {
			if (social == null) {
				Intrinsics.checkNotNullParameter(social, "social");
				throw null;
			}
			View itemView = this.itemView;
			Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
			(((ImageView)itemView.findViewById(R.id.imageSocial))).setImageResource(social.getImage());
			(((TextView)itemView.findViewById(R.id.name_icon))).setText(social.getTitlr());
			// The listener is set on every bind, so a recycled row reports the entry it now shows
			// rather than an earlier one.
			this.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View it) {
					adapter.callback.clickItem(social);
				}
			});
		}
	}

    @Override
    public final int getItemCount() {
        return this.allSocial.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }

        // Holders of any other type are left unbound.
        if (holder instanceof SocialHolder) {
            ((SocialHolder)holder).bindData(this.allSocial.get(position));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }

        // The inflater is made from the first parent's context and reused for every later row.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(parent.getContext());
        }

        LayoutInflater layoutInflater = this.inflater;
        View view;

	    if (layoutInflater != null) {
		    view = layoutInflater.inflate(R.layout.social_item, parent, false);
	    } else {
		    view = null;
	    }
        if (view == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        return new SocialHolder(this, view);
    }

    public final void setAllSocial(List<Social_file> socialList) {
        if (socialList == null) {
            Intrinsics.checkNotNullParameter(socialList, "allSocial");
            throw null;
        }

        this.allSocial.clear();
        this.allSocial.addAll(socialList);
        // Every row is rebound, since no per-item change is worked out.
        this.notifyDataSetChanged();
    }
}
