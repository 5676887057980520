/*
 * Runnable that UrlChecker posts to the caller's handler to deliver one check result for one
 * target on that thread. It holds the checker, a reference cell that the worker may have set to
 * null, and the key. The quit flag and the listener are read when run executes, not when the
 * runnable is built.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.choicelogic;

import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class UrlCheckPost implements Runnable {
    public final UrlChecker owner;
    public final Ref.ObjectRef<UrlInfo> urlInfoRef;
    public final Object target;

    public UrlCheckPost(UrlChecker owner, Ref.ObjectRef<UrlInfo> urlInfoRef, Object target) {
        this.owner = owner;
        this.urlInfoRef = urlInfoRef;
        this.target = target;
    }

    /**
     * The listener is not called in three cases: once quit has been called, when the worker left
     * the result null (no entry, or a small file), or when no listener is set.
     */
    public void run() {
        if (this.owner.mHasQuit) {
            Intrinsics.areEqual((UrlInfo) this.owner.mRequestMap.get(this.target), (UrlInfo) this.urlInfoRef.element);
        } else {
            if (this.urlInfoRef.element != null) {

                String message = "URL_POST: " + (UrlInfo) this.urlInfoRef.element;

                UrlChecker.UrlCheckerListener urlCheckerListener = this.owner.urlCheckerListener;
                if (urlCheckerListener != null) {
                    urlCheckerListener.onUrlCheck(target, (UrlInfo) this.urlInfoRef.element);
                }
            }
        }
    }
}
