/*
 * Install-referrer callback: after a setup result of OK, it reads the referrer details, hands them
 * to the activity's handlerRefer, records the first launch in shared preferences and closes the
 * connection. Disconnection and other result codes are ignored.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.zennemex.allvideo.fastvideodownloader.util.SharedPreferencesUtil;

public final class MainNavigateActivityonCreate1 implements InstallReferrerStateListener {
   public final MainNavigateActivity activity;

   public MainNavigateActivityonCreate1(MainNavigateActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onInstallReferrerServiceDisconnected() {
   }

   @Override
   public void onInstallReferrerSetupFinished(int responseCode) {
      if (responseCode != -1) {
         // 0 is the library's OK response; any other code, including -1, skips the read.
         if (responseCode == 0) {
            try {
               ReferrerDetails installReferrer = MainNavigateActivity._access$getReferrerClient$p(this.activity).getInstallReferrer();
               this.activity.handlerRefer(installReferrer);
               SharedPreferencesUtil.setFirstLaunch(this.activity);
               MainNavigateActivity._access$getReferrerClient$p(this.activity).endConnection();
            } catch (RemoteException e) {
               e.printStackTrace();
            }
         }
      }
   }
}
