/*
 * Observer that switches the main screen whenever the navigate state changes. It first records the
 * state on the activity. For the download, history, settings and tabs states, it reuses the
 * fragment already registered under the class's simple name or creates a new one. It then puts
 * that fragment into the base container with the same name as its tag, so the next switch finds it
 * again. The browser state calls showBrowser instead.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import androidx.fragment.app.Fragment;

import com.zennemex.allvideo.fastvideodownloader.Navigate_Base_Fragment;
import com.zennemex.allvideo.fastvideodownloader.R;
import com.zennemex.allvideo.fastvideodownloader.downloadscreen.ScreenDownloadFragment;
import com.zennemex.allvideo.fastvideodownloader.history.HistoryFragment;
import com.zennemex.allvideo.fastvideodownloader.navigate.widget.WidgetBottom;
import com.zennemex.allvideo.fastvideodownloader.page.TabPageFragment;
import com.zennemex.allvideo.fastvideodownloader.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class MainNavigateActivitysetupNavigateLiveDataObserver2<T>
        implements Observer<MainNavigateViewModel.NavigateState> {
   public final MainNavigateActivity activity;

   public MainNavigateActivitysetupNavigateLiveDataObserver2(MainNavigateActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(MainNavigateViewModel.NavigateState state) {
      String message = "getNavigateStateLiveData: " + state;
      // The state is recorded even when it is null, and only after that does a null state return.
      this.activity.setNavigateStatus(state);
      if (state == null) {
         return;
      }
      Fragment fragment;
      // Case numbers are positions in the when-mapping table for NavigateState
      switch(MainNavigateActivityMappings.$EnumSwitchMapping$1[state.ordinal()]) {
      case 4:
         fragment = this.activity.fragmentManager.findFragmentByTag(ScreenDownloadFragment.class.getSimpleName());
         if (fragment == null) {
            fragment = ScreenDownloadFragment.Companion.newInstance();
         }

         MainNavigateActivity downloadActivity = this.activity;
         String downloadName = ScreenDownloadFragment.class.getSimpleName();
         Intrinsics.checkNotNullExpressionValue(downloadName, "DownloadScreenFragment::class.java.simpleName");
         // visibilityFocus is called after the replace, on the fragment that is now in the
         // container.
         downloadActivity.replaceFragmentInBaseContainer(fragment, downloadName);
         if (fragment instanceof Navigate_Base_Fragment) {
            ((Navigate_Base_Fragment)fragment).visibilityFocus();
         }
         break;
      case 2:
         fragment = this.activity.fragmentManager.findFragmentByTag(HistoryFragment.class.getSimpleName());
         if (fragment == null) {
            fragment = HistoryFragment.Companion.newInstance();
         }

         // Showing history also empties the bottom widget's search field after the fragment is
         // placed.
         this.activity.replaceFragmentInBaseContainer(fragment, HistoryFragment.class.getSimpleName());
         if (fragment instanceof Navigate_Base_Fragment) {
            ((Navigate_Base_Fragment)fragment).visibilityFocus();
         }

         ((WidgetBottom)this.activity.findViewById(R.id.bottomWidget)).setTextSearchEditView("");
         break;
      case 5:
         fragment = this.activity.fragmentManager.findFragmentByTag(SettingsFragment.class.getSimpleName());
         // Unlike the other screens, settings calls visibilityFocus before the replace and only on
         // a fragment that already existed; a new instance gets no such call.
         if (fragment != null) {
            if (fragment instanceof Navigate_Base_Fragment) {
               ((Navigate_Base_Fragment)fragment).visibilityFocus();
            }
         } else {
            fragment = SettingsFragment.Companion.newInstance();
         }

         this.activity.replaceFragmentInBaseContainer(fragment, SettingsFragment.class.getSimpleName());
         break;
      case 3:
         fragment = this.activity.fragmentManager.findFragmentByTag(TabPageFragment.class.getSimpleName());
         if (fragment == null) {
            fragment = TabPageFragment.Companion.newInstance();
         }

         this.activity.replaceFragmentInBaseContainer(fragment, TabPageFragment.class.getSimpleName());
         if (fragment instanceof Navigate_Base_Fragment) {
            ((Navigate_Base_Fragment)fragment).visibilityFocus();
         }
         break;
      case 1:
         // The browser state places no fragment here; showBrowser handles it.
         this.activity.showBrowser();
      }

   }
}
