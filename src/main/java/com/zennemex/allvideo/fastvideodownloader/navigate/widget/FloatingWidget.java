/*
 * A FloatingActionButton that pulses larger when activated and shrinks to nothing when
 * deactivated. initAnimation builds two paired animator sets: entering, which scales to 1.5 in 500
 * ms, and reduction, which scales back to 1.0 in 1000 ms. It also attaches listener objects to the
 * X animators and to both sets. activate tints the button orange and starts the entering set.
 * deactivate tints it gray, cancels every animator, rebuilds them and shrinks the button to scale
 * 0. Every constructor ends in the three-argument one, which runs initAnimation, so the sets exist
 * before activate is first called.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.zennemex.allvideo.fastvideodownloader.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.core.content.ContextCompat;

public final class FloatingWidget extends FloatingActionButton {
    /**
     * Plays reductionX together with reductionY; a new set replaces it on every initAnimation
     * call.
     */
    public AnimatorSet reductionSet;
    private ObjectAnimator reductionX;
    private ObjectAnimator reductionY;
    /**
     * Plays scaleEnteringX together with scaleEnteringY; it is rebuilt alongside reductionSet.
     */
    private AnimatorSet scaleEnteringSet;
    private ObjectAnimator scaleEnteringX;
    private ObjectAnimator scaleEnteringY;

    public FloatingWidget(Context context) {
        this(context, null);
    }

    /**
     * Starts whichever entering set the most recent initAnimation built.
     */
    private final void enteringAnimation() {
        AnimatorSet animatorSet = this.scaleEnteringSet;
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    /**
     * Stops every pulse animator first so none keeps writing scaleX or scaleY while the shrink
     * runs, then rebuilds fresh animators for the next activate.
     */
    private final void fadeInAnimation() {
        AnimatorSet animatorSet = this.scaleEnteringSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        ObjectAnimator objectAnimator = this.scaleEnteringX;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        objectAnimator = this.scaleEnteringY;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        objectAnimator = this.reductionX;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        objectAnimator = this.reductionY;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        animatorSet = this.reductionSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        initAnimation();
        // With a single value, ofFloat animates from the current scale, so a button caught at 1.3
        // mid-pulse shrinks from 1.3 to 0.
        ObjectAnimator fadeInX = ObjectAnimator.ofFloat(this, "scaleX", new float[]{0.0f});
        ObjectAnimator fadeInY = ObjectAnimator.ofFloat(this, "scaleY", new float[]{0.0f});
        fadeInX.setDuration(500);
        fadeInY.setDuration(500);
        AnimatorSet animatorSet2 = new AnimatorSet();
        // play().with() runs the X and Y shrinks together so the button keeps its aspect ratio.
        animatorSet2.play(fadeInX).with(fadeInY);
        fadeInX.addUpdateListener(new FadeInAnimationUpdateListener(this));
        animatorSet2.addListener(new FloatingWidgetfadeInAnimation2(this));
        animatorSet2.start();
    }

    /**
     * Rebuilds the animators before starting them, so a later activate does not reuse sets that a
     * deactivate cancelled.
     */
    public final void activate() {
        setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.cadmiumorange)));
        initAnimation();
        enteringAnimation();
    }

    public final void deactivate() {
        setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.darkgray)));
        fadeInAnimation();
    }

    /**
     * Creates new animator objects on each call and replaces the fields. The null checks below
     * always pass because the fields were assigned just above.
     */
    public final void initAnimation() {
        // Each target is a single value, so entering grows from whatever the current scale is to
        // 1.5, and reduction returns it to 1.0.
        this.scaleEnteringX = ObjectAnimator.ofFloat(this, "scaleX", new float[]{1.5f});
        this.scaleEnteringY = ObjectAnimator.ofFloat(this, "scaleY", new float[]{1.5f});
        this.reductionX = ObjectAnimator.ofFloat(this, "scaleX", new float[]{1.0f});
        this.reductionY = ObjectAnimator.ofFloat(this, "scaleY", new float[]{1.0f});
        this.scaleEnteringSet = new AnimatorSet();
        this.reductionSet = new AnimatorSet();
        ObjectAnimator objectAnimator = this.reductionX;
        if (objectAnimator != null) {
            // Reduction runs for 1000 ms, twice the 500 ms of the entering growth.
            objectAnimator.setDuration(1000);
        }
        objectAnimator = this.reductionY;
        if (objectAnimator != null) {
            objectAnimator.setDuration(1000);
        }
        AnimatorSet animatorSet = this.reductionSet;
        if (animatorSet != null) {
            AnimatorSet.Builder play = animatorSet.play(this.reductionX);
            if (play != null) {
                play.with(this.reductionY);
            }
        }
        objectAnimator = this.reductionX;
        if (objectAnimator != null) {
            objectAnimator.addUpdateListener(new InitAnimationUpdateListener1(this));
        }
        objectAnimator = this.scaleEnteringX;
        if (objectAnimator != null) {
            objectAnimator.setDuration(500);
        }
        objectAnimator = this.scaleEnteringY;
        if (objectAnimator != null) {
            objectAnimator.setDuration(500);
        }
        animatorSet = this.scaleEnteringSet;
        if (animatorSet != null) {
            AnimatorSet.Builder play2 = animatorSet.play(this.scaleEnteringX);
            if (play2 != null) {
                play2.with(this.scaleEnteringY);
            }
        }
        objectAnimator = this.scaleEnteringX;
        if (objectAnimator != null) {
            objectAnimator.addUpdateListener(new InitAnimationUpdateListener2(this));
        }
        animatorSet = this.scaleEnteringSet;
        if (animatorSet != null) {
            animatorSet.addListener(new FloatingWidgetinitAnimation3(this));
        }
        animatorSet = this.reductionSet;
        if (animatorSet != null) {
            animatorSet.addListener(new FloatingWidgetinitAnimation4(this));
        }
    }

    public FloatingWidget(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FloatingWidget(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initAnimation();
    }
}
