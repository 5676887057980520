/*
 * Empty-state view that shows a randomly chosen animal, slides it in when made visible, then keeps
 * it blinking. Setting VISIBLE starts the enter animation, and its listener stops blinking while
 * the slide plays and starts it when the slide ends. After that, a java.util.Timer task calls
 * blinking, which posts the eye image change to the UI thread and schedules the next toggle. The
 * timer field and closedEyes are shared by the UI thread and the timer thread under the widget's
 * lock.
 */
package com.zennemex.allvideo.fastvideodownloader.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zennemex.allvideo.fastvideodownloader.R;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.random.Random;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyListWidget extends FrameLayout {

    public interface OnCallbackListener {

    }

    /**
     * Drawable ids picked once in the constructor; CloseEyesRunnable reads animalClosedEyes.
     */
    public int animal;
    public int animalClosedEyes;

    public Timer timer;

    private OnCallbackListener listener;

    private boolean closedEyes;

    public EmptyListWidget(Context context) {
        this(context, null);
    }

    public EmptyListWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyListWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Random.Default generator = Random.Default;
        // nextInt spans every int value, so a positive draw picks the cow and zero or negative
        // picks the cat, at about even odds.
        if (generator.nextInt() > 0) {
            animal = R.drawable.no_content_cow;
            animalClosedEyes = R.drawable.no_content_cow_eyes;
        } else {
            animal = R.drawable.ic_no_content_cat;
            animalClosedEyes = R.drawable.ic_no_content_cat_eyes;
        }
        init();
    }

    private final void init() {
        // Inflating with attachToRoot true makes the layout's views children of this frame, so
        // findViewById on the widget finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_empty_list, this, true);
        ((ImageView) findViewById(R.id.animalImage)).setImageResource(animal);
    }

    private final void startEnterAnimation() {
        Animation animationSlideIn = AnimationUtils.loadAnimation(getContext(), R.anim.item_animation_from_bottom);
        Animation animationSlideOut = AnimationUtils.loadAnimation(getContext(), R.anim.item_animation_from_top);
        // Only the animal's slide-in carries the listener, so its timing alone decides when
        // blinking stops and resumes.
        animationSlideIn.setAnimationListener(new EnterAnimationListener(this));
        ((ImageView) findViewById(R.id.animalImage)).startAnimation(animationSlideIn);
        ((ImageView) findViewById(R.id.messageImage)).startAnimation(animationSlideOut);
    }

    /**
     * Runs on the timer thread while CustomTimerTask holds the widget lock, so the image change is
     * posted to the view. Closed eyes are reopened and the next toggle waits 2000 ms; open eyes
     * are closed for 500 ms.
     */
    public final void blinking() {
        if (closedEyes) {
            ((ImageView) findViewById(R.id.animalImage)).post(new OpenEyesRunnable(this));
            startBlinking(2000L);
        } else {
            ((ImageView) findViewById(R.id.animalImage)).post(new CloseEyesRunnable(this));
            startBlinking(500L);
        }
        closedEyes = !closedEyes;
    }

    public final void setListener(OnCallbackListener listener) {
        if (listener == null) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            throw null;
        }
        this.listener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // Any VISIBLE call, even on a view already visible, restarts the slide-in before super
        // applies the visibility.
        if (visibility == VISIBLE) {
            startEnterAnimation();
        }
        super.setVisibility(visibility);
    }

    /**
     * Replays the enter animation without touching visibility, and does nothing unless the view is
     * already VISIBLE.
     */
    public final void startAnimationWhenEmpty() {
        if (getVisibility() == VISIBLE) {
            startEnterAnimation();
        }
    }

    /**
     * Cancelling first keeps at most one pending blink per widget. A cancelled Timer cannot
     * schedule again, so a new one is created each time. Runs on the UI and the timer thread, so
     * the timer field is only touched under the widget's lock.
     */
    public final synchronized void startBlinking(long delay) {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        (this.timer = new Timer()).schedule(new CustomTimerTask(), delay);
    }

    /**
     * Ends the blinking; a blink already waiting for the lock then finds no timer and stops too.
     */
    public final synchronized void stopBlinking() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here keeps the timer thread from calling blinking once the view has left its
        // window.
        stopBlinking();
        super.onDetachedFromWindow();
    }

    /**
     * An inner class, so each task reaches its own widget's lock and timer field; it runs on the
     * Timer's background thread.
     */
    public final class CustomTimerTask extends TimerTask {

        @Override
        public void run() {
            synchronized (EmptyListWidget.this) {
                if (timer != null) {
                    blinking();
                }
            }
        }

    }

}
