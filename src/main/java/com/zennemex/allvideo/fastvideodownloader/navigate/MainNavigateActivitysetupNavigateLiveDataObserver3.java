/*
 * Observer that copies each emitted string into the bottom widget's search field through
 * setTextSearchEditView, so the field shows the view model's current text.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.navigate.widget.WidgetBottom;

import androidx.lifecycle.Observer;

public final class MainNavigateActivitysetupNavigateLiveDataObserver3<T> implements Observer<String> {
   public final MainNavigateActivity activity;

   public MainNavigateActivitysetupNavigateLiveDataObserver3(MainNavigateActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(String text) {
      ((WidgetBottom)this.activity.findViewById(R.id.bottomWidget)).setTextSearchEditView(text);
   }
}
