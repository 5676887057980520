/*
 * Forwards a click on the view it is attached to into the bottom widget's search action, and holds
 * only the widget reference.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate.widget;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {
   public final WidgetBottom bottom;

   public SearchClickListener(WidgetBottom bottom) {
      this.bottom = bottom;
   }

   @Override
   public final void onClick(View view) {
      this.bottom.onActionSearch();
   }
}
