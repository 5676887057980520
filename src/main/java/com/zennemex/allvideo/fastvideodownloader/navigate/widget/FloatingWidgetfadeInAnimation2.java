package com.zennemex.allvideo.fastvideodownloader.navigate.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * When the shrink to 0 ends, the parent is redrawn once more with the final scale
 * (FloatingWidgetinitAnimation4 does the same when the reduction set ends).
 */
public class FloatingWidgetfadeInAnimation2 extends AnimatorListenerAdapter {
   public final FloatingWidget widget;

   public FloatingWidgetfadeInAnimation2(FloatingWidget widget) {
      this.widget = widget;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      if (this.widget.getParent() instanceof View) {
         ((View) this.widget.getParent()).invalidate();
      }
   }
}
