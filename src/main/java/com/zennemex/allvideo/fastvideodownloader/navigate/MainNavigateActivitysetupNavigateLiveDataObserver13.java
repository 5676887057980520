/*
 * Observer that shows the number of open web tabs on the navigate widget, using the size of each
 * emitted tab list; an empty list sets the count to 0.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.db.entity.WebTab;
import com.zennemex.allvideo.fastvideodownloader.navigate.widget.NavigateWidget;

import java.util.List;

import androidx.lifecycle.Observer;

public final class MainNavigateActivitysetupNavigateLiveDataObserver13<T> implements Observer<List<WebTab>> {
   public final MainNavigateActivity activity;

   public MainNavigateActivitysetupNavigateLiveDataObserver13(MainNavigateActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(List<WebTab> tabs) {
      ((NavigateWidget)this.activity.findViewById(R.id.navigateWidget)).setCountTabs(tabs.size());
   }
}
