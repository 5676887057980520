/*
 * Forwards each new list of Social_file records from the observed LiveData to the activity's
 * bottom widget, which receives the whole list unchanged.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.db.entity.Social_file;
import com.zennemex.allvideo.fastvideodownloader.navigate.widget.WidgetBottom;

import java.util.List;

import androidx.lifecycle.Observer;

/**
 * Passes the observed social list on to the bottom widget.
 */
public final class MainNavigateActivitysetupNavigateLiveDataObserver4<T> implements Observer<List<Social_file>> {
    public final MainNavigateActivity activity;

    public MainNavigateActivitysetupNavigateLiveDataObserver4(MainNavigateActivity activity) {
        this.activity = activity;
    }

    /**
     * The widget is looked up by id on every change, so the activity's layout must already contain
     * bottomWidget when the first value arrives.
     */
    @Override
    public final void onChanged(List<Social_file> list) {
        ((WidgetBottom) activity.findViewById(R.id.bottomWidget))
                .setSocial(list);
    }
}
