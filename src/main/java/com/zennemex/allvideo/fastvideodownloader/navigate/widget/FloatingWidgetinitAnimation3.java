package com.zennemex.allvideo.fastvideodownloader.navigate.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the entering set (grow to 1.5) ends, the reduction set returns the button to 1.0.
 */
public final class FloatingWidgetinitAnimation3 extends AnimatorListenerAdapter {
   public final FloatingWidget widget;

   public FloatingWidgetinitAnimation3(FloatingWidget widget) {
      this.widget = widget;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      if (this.widget.reductionSet != null) {
         this.widget.reductionSet.start();
      }
   }
}
