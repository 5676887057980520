/*
 * Observer that sets the action bar's home/up button from the navigate state: a null state hides
 * it, and any non-null state shows it, whichever screen that is.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import androidx.appcompat.app.ActionBar;

import androidx.lifecycle.Observer;

public final class MainNavigateActivitysetupNavigateLiveDataObserver12<T>
        implements Observer<MainNavigateViewModel.NavigateState> {
   public final MainNavigateActivity activity;

   public MainNavigateActivitysetupNavigateLiveDataObserver12(MainNavigateActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(MainNavigateViewModel.NavigateState state) {
      ActionBar actionBar;
      if (state == null) {
         // The action bar is fetched again before each call and skipped when the activity has
         // none, so no call is made without a support action bar.
         actionBar = this.activity.getSupportActionBar();
         if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
         }

         actionBar = this.activity.getSupportActionBar();
         if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
         }
      } else {
         actionBar = this.activity.getSupportActionBar();
         if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
         }

         actionBar = this.activity.getSupportActionBar();
         if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
         }
      }

   }
}
