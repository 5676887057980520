/*
 * Swaps the widget's animalImage to its closed-eyes drawable. EmptyListWidget.blinking posts it to
 * that view, so the change runs on the UI thread, not the timer thread.
 */
package com.zennemex.allvideo.fastvideodownloader.util;

import android.widget.ImageView;

import com.zennemex.allvideo.fastvideodownloader.R;

public final class CloseEyesRunnable implements Runnable {
    public final EmptyListWidget widget;

    public CloseEyesRunnable(EmptyListWidget widget) {
        this.widget = widget;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((ImageView) this.widget.findViewById(R.id.animalImage)).setImageResource(this.widget.animalClosedEyes);
    }
}
