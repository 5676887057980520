package com.zennemex.allvideo.fastvideodownloader.util;

import android.widget.ImageView;

import com.zennemex.allvideo.fastvideodownloader.R;

import app.util.v26;

@v26(d1 = "\0\b\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\u0003\u001a\u00020\0H\n\u00a2\u0006\u0004\b\u0001\u0010\u0002", d2 = {"Lp0/g36;",
        "run", "()V", "<anonymous>"}, mv = {1, 1, 15})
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
