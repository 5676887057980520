/*
 * Checks whether the activity's intent is a plain-text share and, if so, hands the shared text to
 * the activity's model to open in a new tab. Because it is a Runnable, it reads the activity's
 * current intent when it runs, not when it is created.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens text shared to the app in a new tab.
 */
public final class MainNavigateActivitytryLoadShareLink1 implements Runnable {
    public final MainNavigateActivity activity;
    public MainNavigateActivitytryLoadShareLink1(MainNavigateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent actionIntent = activity.getIntent();
        // Both the action and the MIME type must match exactly, so a share of any other type, such
        // as "text/html", does nothing.
        if (Intrinsics.areEqual(actionIntent != null ? actionIntent
                .getAction() : null, "android.intent.action.SEND")) {
            Intent typeIntent = activity.getIntent();
            if (Intrinsics.areEqual("text/plain", typeIntent != null ? typeIntent
                    .getType() : null)) {
                Intent intent = activity.getIntent();
                if (intent != null) {
                    String sharedText = intent.getStringExtra("android.intent.extra.TEXT");
                    // A share without the text extra opens no tab.
                    if (sharedText != null) {
                        MainNavigateActivity._access$getModel$p(activity).loadInNewTab(sharedText);
                    }
                }
            }
        }

    }
}
