/*
 * Redraws the FloatingWidget's parent on every frame of this animation; the cast requires that
 * parent to be a View.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate.widget

import android.animation.ValueAnimator
import android.view.View

class InitAnimationUpdateListener2(private val widget: FloatingWidget) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
  widget.run {
            (parent as View).invalidate()
        }
    }
}
