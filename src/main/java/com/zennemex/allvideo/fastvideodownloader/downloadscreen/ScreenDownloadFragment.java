package com.zennemex.allvideo.fastvideodownloader.downloadscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennemex.allvideo.fastvideodownloader.Navigate_Base_Fragment;
import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.downloadscreen.adapter.ScreenDownloadAdapter;
import com.zennemex.allvideo.fastvideodownloader.navigate.MainNavigateActivity;
import com.zennemex.allvideo.fastvideodownloader.util.EmptyListWidget;

/**
 * Downloads screen: one row per download of the group, filled from the engine when the screen
 * opens and kept current by the activity's download listener; the empty view shows while there
 * is none.
 */
public final class ScreenDownloadFragment extends Navigate_Base_Fragment {

    /** The group of every download the activity enqueues, and the one this screen lists. */
    public static final int DOWNLOAD_GROUP = 1;

    public static final Companion Companion = new Companion(null);

    public ScreenDownloadAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.download_screen_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ScreenDownloadAdapter();
        // The listed downloads arrive through the adapter alone, so it tells when the list fills.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                checkCount();
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.downloadRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        checkCount();
        MainNavigateActivity.accessFetch((MainNavigateActivity) requireActivity())
                .getDownloadsInGroup(DOWNLOAD_GROUP, new LoadToAdapterCallback<>(this));
    }

    @Override
    public void onDestroyView() {
        adapter = null;
        super.onDestroyView();
    }

    /**
     * Shows the list when it has rows, else the empty view (whose enter animation runs only when
     * it appears).
     */
    public final void checkCount() {
        View view = getView();
        if (view == null) {
            return;
        }
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        view.findViewById(R.id.downloadRecycler).setVisibility(empty ? View.GONE : View.VISIBLE);
        EmptyListWidget emptyView = (EmptyListWidget) view.findViewById(R.id.emptyDownloads);
        int visibility = empty ? View.VISIBLE : View.GONE;
        if (emptyView.getVisibility() != visibility) {
            emptyView.setVisibility(visibility);
        }
    }

    @Override
    public View returnNestedView() {
        View view = getView();
        return view != null ? view.findViewById(R.id.downloadRecycler) : null;
    }

    @Override
    public String returnTitle() {
        return getString(R.string.title_downloads);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ScreenDownloadFragment fragment) {
            this();
        }

        public final ScreenDownloadFragment newInstance() {
            return new ScreenDownloadFragment();
        }
    }
}
