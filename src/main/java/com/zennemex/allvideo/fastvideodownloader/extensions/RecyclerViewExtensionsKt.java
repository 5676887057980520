/*
 * Replays a RecyclerView's layout animation: it loads the animation resource the AnimationItem
 * names, rebinds all items and schedules the animation for the next layout pass. A null view or
 * item throws.
 */
package com.zennemex.allvideo.fastvideodownloader.extensions;

import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.zennemex.allvideo.fastvideodownloader.util.AnimationItem;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerViewExtensionsKt {
    public static final void runLayoutAnimation(RecyclerView runLayoutAnimation, AnimationItem item) {
        if (runLayoutAnimation == null) {
            Intrinsics.checkNotNullParameter(runLayoutAnimation, "$this$runLayoutAnimation");
            throw null;
        } else {
            if (item != null) {
                runLayoutAnimation.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(runLayoutAnimation.getContext(), item.getResourceId()));
                RecyclerView.Adapter adapter = runLayoutAnimation.getAdapter();
                if (adapter != null) {
                    // Rebinding triggers a new layout in which the scheduled animation runs; with
                    // no adapter the animation is still scheduled.
                    adapter.notifyDataSetChanged();
                }

                runLayoutAnimation.scheduleLayoutAnimation();
            } else {
                Intrinsics.checkNotNullParameter(item, "item");
                throw null;
            }
        }
    }
}
