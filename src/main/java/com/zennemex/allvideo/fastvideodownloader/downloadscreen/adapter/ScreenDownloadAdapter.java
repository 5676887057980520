/*
 * Finds rows by download id: addDownload replaces a row whose id is already listed and otherwise
 * puts the new one at the top, and update goes through the same path. The RecyclerView is held
 * only while the adapter is attached, and is used to scroll to a new row. Binding turns a
 * DownloadEntry into its file name, a progress bar, and a state label with a percent.
 */
package com.zennemex.allvideo.fastvideodownloader.downloadscreen.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennemex.allvideo.fastvideodownloader.R;

import java.util.ArrayList;
import java.util.List;

import app.util.DownloadEntry;

/**
 * The rows of the downloads screen, newest first, one per download: its file name, progress and
 * state.
 */
public final class ScreenDownloadAdapter extends RecyclerView.Adapter<ScreenDownloadAdapter.DownloadHolder> {
    private final List<ItemDownloadContainer> downloads = new ArrayList<>();
    private RecyclerView recyclerView;

    public final void addDownload(ItemDownloadContainer item) {
        addDownload(item, false);
    }

    /**
     * A download already listed is replaced in place; a new one goes first, and with scrollToNew
     * the list scrolls up to it.
     */
    public final void addDownload(ItemDownloadContainer item, boolean scrollToNew) {
        // With ids 7, 5, 3 listed, a report for 5 replaces position 1 in place, and a report for 9
        // makes the list 9, 7, 5, 3.
        int position = indexOf(item.download.getId());
        if (position >= 0) {
            downloads.set(position, item);
            notifyItemChanged(position);
            return;
        }
        downloads.add(0, item);
        notifyItemInserted(0);
        if (scrollToNew && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * A download not listed yet (its start came before the screen opened) is added. The rows show
     * no time left or speed, so those two go unused.
     */
    public final void update(ItemDownloadContainer item, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        addDownload(item);
    }

    /**
     * A linear scan, so each report costs one pass over the rows; -1 means the id is not listed.
     */
    private int indexOf(int downloadId) {
        for (int i = 0; i < downloads.size(); i++) {
            if (downloads.get(i).download.getId() == downloadId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }

    @Override
    public DownloadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false));
    }

    @Override
    public void onBindViewHolder(DownloadHolder holder, int position) {
        DownloadEntry download = downloads.get(position).download;
        // The file string is parsed as a URI and only its last segment is shown, so
        // "/storage/Movies/clip.mp4" shows as clip.mp4.
        holder.name.setText(Uri.parse(download.getFile()).getLastPathSegment());
        int progress = download.getProgress();
        // A negative progress with status DOWNLOADING makes the bar indeterminate, and the bar is
        // set to 0. Any negative progress leaves the label as the state alone, while a progress of
        // 42 gives the state followed by " 42%".
        holder.progress.setIndeterminate(progress < 0 && download.getStatus() == DownloadEntry.Status.DOWNLOADING);
        holder.progress.setProgress(Math.max(progress, 0));
        // The label array is indexed by Status ordinal, so it needs one entry per status, in
        // declaration order; a missing entry throws.
        String state = holder.itemView.getResources().getStringArray(R.array.download_states)[download.getStatus().ordinal()];
        holder.state.setText(progress >= 0 ? state + " " + progress + "%" : state);
    }

    public static final class DownloadHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ProgressBar progress;
        final TextView state;

        DownloadHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.downloadName);
            progress = itemView.findViewById(R.id.downloadProgress);
            state = itemView.findViewById(R.id.downloadState);
        }
    }
}
