/*
 * Observer for the action-bar expansion request: a non-null value expands or collapses the app
 * bar, schedules ShowBottomBarRunnable 100ms later on the current thread's looper, and then clears
 * the live data.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import android.os.Handler;

import com.zennemex.allvideo.fastvideodownloader.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.lifecycle.Observer;

public final class MainNavigateActivitysetupNavigateLiveDataObserver1<T> implements Observer<Boolean> {
   public final MainNavigateActivity activity;

   public MainNavigateActivitysetupNavigateLiveDataObserver1(MainNavigateActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Boolean expandedValue) {
      if (expandedValue != null) {
         boolean expanded = expandedValue;
         ((AppBarLayout)this.activity.findViewById(R.id.appBarLayout)).setExpanded(expanded);
         (new Handler()).postDelayed(new ShowBottomBarRunnable(this), 100L);
         // Resetting to null makes each request act once; the null emission this causes is ignored
         // by the check above.
         MainNavigateActivity._access$getModel$p(this.activity).setExpandedActionBarLiveData(null);
      }

   }
}
