/*
 * Connects the bottom widget's callbacks to the main navigation activity. Typed text goes to the
 * activity's model, either as search text or as a URL-or-search load, and hideKeyboard goes to a
 * shared activity extension. A social entry whose URL contains "whatsapp" opens Story_Activity;
 * any other entry's URL opens in a new tab through the model.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import android.content.Intent;

import com.zennemex.allvideo.fastvideodownloader.Story_Activity;
import com.zennemex.allvideo.fastvideodownloader.db.entity.Social_file;
import com.zennemex.allvideo.fastvideodownloader.extensions.ActivityExtensionsKt;
import com.zennemex.allvideo.fastvideodownloader.navigate.widget.WidgetBottom;

public final class Main_Navigate_Activitysetup_BottomNavigation2 implements WidgetBottom.Callback {
    public final MainNavigateActivity activity;

    public Main_Navigate_Activitysetup_BottomNavigation2(MainNavigateActivity mainNavigateActivity) {
        this.activity = mainNavigateActivity;
    }

    @Override
    public void hideKeyboard() {
        ActivityExtensionsKt.hideKeyboard(this.activity);
    }

    @Override
    public void loadSearInWebView(String str) {
        MainNavigateActivity._access$getModel$p(this.activity).loadUrlOrSearchText(str);
    }

    @Override
    public void onOpenSocial(Social_file social_file) {
        // The substring match is case-sensitive, so a URL containing "WhatsApp" with capitals
        // takes the new-tab branch.
        if (social_file.getUrl().contains("whatsapp")) {
            this.activity.startActivity(new Intent(this.activity, Story_Activity.class));
        } else {
            MainNavigateActivity._access$getModel$p(this.activity).loadInNewTab(social_file.getUrl());
        }
    }

    @Override
    public void onTextChanged(String str) {
        MainNavigateActivity._access$getModel$p(this.activity).setSearchText(str);
    }
}
