/*
 * Ties blinking to the enter slide-in: blinking stops when the animation starts and is
 * rescheduled, with the first toggle after 2000 ms, when it ends. Repeats are ignored.
 */
package com.zennemex.allvideo.fastvideodownloader.util;

import android.view.animation.Animation;

public final class EnterAnimationListener implements Animation.AnimationListener {
    public final EmptyListWidget widget;

    public EnterAnimationListener(EmptyListWidget widget) {
        this.widget = widget;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        this.widget.startBlinking(2000L);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
        // Stopping first means no blink swaps the image mid-slide.
        this.widget.stopBlinking();
    }
}
