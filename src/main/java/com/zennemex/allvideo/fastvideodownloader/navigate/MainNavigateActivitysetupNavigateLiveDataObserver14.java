/*
 * Observer that shows the support action bar when the emitted value is true and hides it when
 * false; if the activity has no support action bar, the change is dropped.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import androidx.appcompat.app.ActionBar;

import androidx.lifecycle.Observer;

public final class MainNavigateActivitysetupNavigateLiveDataObserver14<T> implements Observer<Boolean> {
   public final MainNavigateActivity activity;

   public MainNavigateActivitysetupNavigateLiveDataObserver14(MainNavigateActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Boolean visible) {
      if (visible) {
         ActionBar actionBar = this.activity.getSupportActionBar();
         if (actionBar != null) {
            actionBar.show();
         }
      } else {
         ActionBar actionBar = this.activity.getSupportActionBar();
         if (actionBar != null) {
            actionBar.hide();
         }
      }

   }
}
