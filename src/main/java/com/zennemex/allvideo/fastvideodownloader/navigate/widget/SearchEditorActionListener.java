package com.zennemex.allvideo.fastvideodownloader.navigate.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Routes the keyboard's search action to onActionSearch; other actions are left to the field.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
   public final WidgetBottom bottom;

   public SearchEditorActionListener(WidgetBottom bottom) {
      this.bottom = bottom;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
         this.bottom.onActionSearch();
         return true;
      }
      return false;
   }
}
