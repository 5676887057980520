/*
 * Runnable that looks up the bottom widget in the observer's activity and, when the layout has
 * one, has it set up the observer that shows its bottom bar.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.navigate.widget.WidgetBottom;

public final class ShowBottomBarRunnable implements Runnable {

   public final MainNavigateActivitysetupNavigateLiveDataObserver1 observer;


   public ShowBottomBarRunnable(MainNavigateActivitysetupNavigateLiveDataObserver1 observer) {
      super();
      this.observer = observer;
   }

   @Override
   public final void run() {
      WidgetBottom bottomWidget = (WidgetBottom)this.observer.activity.findViewById(R.id.bottomWidget);
      if(bottomWidget != null) {
         bottomWidget.setObserverWhichWillShowBottomBar();
      }

   }
}
