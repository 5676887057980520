/*
 * Bottom-navigation click listener: on each tap it resets the bottom widget's Y translation to 0
 * and calls actionUp on any Navigate_Base_Fragment in the base container and in the web container.
 * It then turns the tapped NavigateWidget.State into a MainNavigateViewModel.NavigateState on the
 * activity's view model, and the view model's observers do the actual screen change.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import androidx.fragment.app.Fragment;

import com.zennemex.allvideo.fastvideodownloader.Navigate_Base_Fragment;
import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.navigate.widget.NavigateWidget;
import com.zennemex.allvideo.fastvideodownloader.navigate.widget.WidgetBottom;

public final class MainNavigateActivitysetupBottomNavigation1 implements NavigateWidget.NavigateListener {
   public final MainNavigateActivity activity;

   public MainNavigateActivitysetupBottomNavigation1(MainNavigateActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClickItem(NavigateWidget.State state) {
      ((WidgetBottom)this.activity.findViewById(R.id.bottomWidget)).setTranslationY(0.0F);
      // Each container is checked on its own; an empty container or a fragment that is not a
      // Navigate_Base_Fragment is skipped.
      Fragment fragment = this.activity.getSupportFragmentManager().findFragmentById(R.id.baseContainer);
      if (fragment != null && fragment instanceof Navigate_Base_Fragment) {
         ((Navigate_Base_Fragment)fragment).actionUp();
      }

      fragment = this.activity.getSupportFragmentManager().findFragmentById(R.id.containerWeb);
      if (fragment != null && fragment instanceof Navigate_Base_Fragment) {
         ((Navigate_Base_Fragment)fragment).actionUp();
      }

      // Case numbers are positions in the when-mapping table for NavigateWidget.State
      switch(MainNavigateActivityMappings.$EnumSwitchMapping$2[state.ordinal()]) {
      // The table maps each widget state to a case number, not its ordinal; a table entry of 0
      // matches no case and leaves the navigate state as it was.
      case 4:
         MainNavigateActivity._access$getModel$p(this.activity).setNavigateState(MainNavigateViewModel.NavigateState.DOWNLOAD);
         break;
      case 3:
         MainNavigateActivity._access$getModel$p(this.activity).setNavigateState(MainNavigateViewModel.NavigateState.WEB);
         break;
      case 5:
         MainNavigateActivity._access$getModel$p(this.activity).setNavigateState(MainNavigateViewModel.NavigateState.OPTIONS);
         break;
      case 2:
         MainNavigateActivity._access$getModel$p(this.activity).setNavigateState(MainNavigateViewModel.NavigateState.TABS);
         break;
      case 1:
         MainNavigateActivity._access$getModel$p(this.activity).setNavigateState(MainNavigateViewModel.NavigateState.NEW_TAB_OR_HISTORY);
      }

   }
}
