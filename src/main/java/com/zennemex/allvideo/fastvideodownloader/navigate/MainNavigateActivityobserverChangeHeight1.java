/*
 * Global-layout listener that, on each layout pass, measures the bottom widget and the toolbar and
 * stores their combined height, minus a 25dp allowance, in the activity's view model as the bottom
 * widget height.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;

import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.navigate.widget.WidgetBottom;
import com.zennemex.allvideo.fastvideodownloader.util.DimensionUtil;

public final class MainNavigateActivityobserverChangeHeight1 implements ViewTreeObserver.OnGlobalLayoutListener {
   public final MainNavigateActivity activity;

   public MainNavigateActivityobserverChangeHeight1(MainNavigateActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onGlobalLayout() {
      MainNavigateViewModel model = MainNavigateActivity._access$getModel$p(this.activity);
      int bottomHeight = ((WidgetBottom)this.activity.findViewById(R.id.bottomWidget)).getHeight();
      int toolbarHeight = ((Toolbar)this.activity.findViewById(R.id.toolbar)).getHeight();
      // The dp value is converted to pixels and truncated to int; e.g. a 150px bottom widget, a
      // 112px toolbar and 25dp at density 2 (50px) store 212.
      model.setHeightBottomWidget(bottomHeight + toolbarHeight - (int)DimensionUtil.INSTANCE.convertDpToPixel(25.0F, this.activity));
      ((WidgetBottom)this.activity.findViewById(R.id.bottomWidget)).getTranslationY();
   }
}
