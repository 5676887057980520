package com.zennemex.allvideo.fastvideodownloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zennemex.allvideo.fastvideodownloader.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Set;

import app.util.Intrinsics;
import app.util.LocalBroadcastManager;

/**
 * Saves the install referrer string, then queues ACTION_UPDATE_DATA for matching in-process
 * receivers.
 */
public final class Install_Referrer_Receiver extends BroadcastReceiver {
    public final static String ACTION_UPDATE_DATA = "ACTION_UPDATE_DATA";
    public static final Companion Companion = new Companion(null);

    @Override
    public void onReceive(Context context, Intent intent) {
        String value = intent != null ? intent.getStringExtra("referrer") : null;
        // Broadcasts with no "referrer" extra are ignored: nothing is stored and nothing is sent.
        if (value == null)
            return;
        SharedPreferencesUtil.setReferrerData(context != null ? context.getApplicationContext() : null, value);
        // A null context still reaches setReferrerData as null before this check stops the method.
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Deliver ACTION_UPDATE_DATA to the local receivers whose filters match it
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(context);
        Intent updateIntent = new Intent(ACTION_UPDATE_DATA);
        // The manager's lock is held while its action map is read and the broadcast is queued.
        synchronized (instance.lock) {
            String action = updateIntent.getAction();
            String resolveTypeIfNeeded = updateIntent.resolveTypeIfNeeded(instance.appContext.getContentResolver());
            Uri data = updateIntent.getData();
            String scheme = updateIntent.getScheme();
            Set<String> categories = updateIntent.getCategories();
            boolean debug = (updateIntent.getFlags() & 8) != 0;
            if (debug) {
                String message = "Resolving type " + resolveTypeIfNeeded + " scheme " + scheme + " of intent " + updateIntent;
            }
            ArrayList<LocalBroadcastManager.ReceiverRecord> actionReceivers = instance.actions.get(updateIntent.getAction());
            if (actionReceivers != null) {
                if (debug) {
                    String message = "Action list: " + actionReceivers;
                }
                ArrayList<LocalBroadcastManager.ReceiverRecord> matchingReceivers = null;
                for (int i = 0; i < actionReceivers.size(); i++) {
                    LocalBroadcastManager.ReceiverRecord broadcastReceiver = actionReceivers.get(i);
                    if (debug) {
                        String message = "Matching against filter " + broadcastReceiver.filter;
                    }
                    // The broadcasting flag keeps one record from being collected twice in a
                    // single pass. It is cleared again below, before the broadcast is queued.
                    if (!broadcastReceiver.broadcasting) {
                        int match = broadcastReceiver.filter.match(action, resolveTypeIfNeeded, scheme, data, categories, "LocalBroadcastManager");
                        // IntentFilter.match returns a negative value when there is no match.
                        if (match >= 0) {
                            if (debug) {
                                Integer.toHexString(match);
                            }
                            if (matchingReceivers == null) {
                                matchingReceivers = new ArrayList<>();
                            }
                            matchingReceivers.add(broadcastReceiver);
                            broadcastReceiver.broadcasting = true;
                        }
                    }
                }
                if (matchingReceivers != null) {
                    for (int j = 0; j < matchingReceivers.size(); j++) {
                        matchingReceivers.get(j).broadcasting = false;
                    }
                    instance.pendingBroadcasts.add(new LocalBroadcastManager.BroadcastRecord(updateIntent, matchingReceivers));
                    // Message 1 is not queued a second time while one is already waiting.
                    if (!instance.handler.hasMessages(1)) {
                        instance.handler.sendEmptyMessage(1);
                    }
                }
            }
        }
    }


    /**
     * Holds no state, and the constructor argument is ignored.
     */
    public static final class Companion {
        private Companion() {

        }

        public Companion(Install_Referrer_Receiver receiver) {
            this();
        }
    }
}
