/*
 * Forwards a click on the view it is attached to into the bottom widget's open-tabs action, and
 * holds only the widget reference.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate.widget;

import android.view.View;

public final class OpenTabsClickListener implements View.OnClickListener {
   public final WidgetBottom bottom;

   public OpenTabsClickListener(WidgetBottom bottom) {
      this.bottom = bottom;
   }

   @Override
   public final void onClick(View view) {
      this.bottom.onActionOpenTabs();
   }
}
