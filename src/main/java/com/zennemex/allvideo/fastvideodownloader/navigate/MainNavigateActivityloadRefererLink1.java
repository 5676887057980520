/*
 * Runnable that, when run, hands the link captured at construction to the activity's view model
 * through setRefererDecodeDecryptLink; it does nothing else.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

public final class MainNavigateActivityloadRefererLink1 implements Runnable {
   public final MainNavigateActivity activity;
   public final String link;

   public MainNavigateActivityloadRefererLink1(MainNavigateActivity activity, String link) {
      this.activity = activity;
      this.link = link;
   }

   @Override
   public final void run() {
      MainNavigateActivity._access$getModel$p(this.activity).setRefererDecodeDecryptLink(this.link);
   }
}
