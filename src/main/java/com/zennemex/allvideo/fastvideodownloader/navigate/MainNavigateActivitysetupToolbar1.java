/*
 * Writes each observed string into the toolbar's title view.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import android.widget.TextView;

import com.zennemex.allvideo.fastvideodownloader.R;

import androidx.lifecycle.Observer;

/**
 * Shows the observed title in the toolbar.
 */
public final class MainNavigateActivitysetupToolbar1<T> implements Observer<String> {
    public final MainNavigateActivity activity;

    public MainNavigateActivitysetupToolbar1(MainNavigateActivity activity) {
        this.activity = activity;
    }

    /**
     * The title view is found by id on every change, so the activity's layout must contain
     * toolbarTitle when a value arrives.
     */
    @Override
    public final void onChanged(String it) {
        ((TextView) activity.findViewById(R.id.toolbarTitle))
                .setText(it);
    }
}
