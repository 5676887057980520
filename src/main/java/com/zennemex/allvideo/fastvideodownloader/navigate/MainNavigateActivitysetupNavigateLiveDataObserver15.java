/*
 * Observer that rebuilds the activity's options menu from an emitted menu resource id. Nothing
 * happens while the activity holds no menu reference.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import android.view.Menu;
import android.view.MenuItem;

import com.zennemex.allvideo.fastvideodownloader.R;

import kotlin.text.StringsKt;
import androidx.lifecycle.Observer;

public final class MainNavigateActivitysetupNavigateLiveDataObserver15<T> implements Observer<Integer> {
   public final MainNavigateActivity activity;

   public MainNavigateActivitysetupNavigateLiveDataObserver15(MainNavigateActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Integer resId) {
      Menu menu = this.activity.menu;
      if (menu != null) {
         String message = "resId: " + resId;
         // Clearing first keeps items from the previous resource from staying alongside the new
         // ones.
         menu.clear();
         // An id of 0 leaves the menu empty and inflates nothing.
         if (resId == null || resId.intValue() != 0) {
            this.activity.getMenuInflater().inflate(resId, menu);
            if (StringsKt.equals("", "dev", true)) {
               MenuItem item = menu.findItem(R.id.actionGoToTest);
               if (item != null) {
                  item.setVisible(true);
               }
            }
         }
      }

   }
}
