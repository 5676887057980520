/*
 * Observer that applies each emitted Float directly as the bottom widget's Y translation in
 * pixels; positive values move it down, and 0 returns it to its laid-out position.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.navigate.widget.WidgetBottom;

import androidx.lifecycle.Observer;

public final class MainNavigateActivitysetupNavigateLiveDataObserver11<T> implements Observer<Float> {
   public final MainNavigateActivity activity;

   public MainNavigateActivitysetupNavigateLiveDataObserver11(MainNavigateActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Float translation) {
      ((WidgetBottom)this.activity.findViewById(R.id.bottomWidget)).setTranslationY(translation);
   }
}
