/*
 * Ignores every vertical translation reported through BaseContainerBehavior, for callers that must
 * supply a callback but need no reaction.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate;

/**
 * Callback that ignores translation changes.
 */
public final class MainNavigateActivitysetupNavigateLiveDataObserver9 implements BaseContainerBehavior.Callback {
    /**
     * The class holds no state, so this one instance can be reused.
     */
    public static final MainNavigateActivitysetupNavigateLiveDataObserver9 INSTANCE = new MainNavigateActivitysetupNavigateLiveDataObserver9();

    public MainNavigateActivitysetupNavigateLiveDataObserver9() {
    }

    @Override
    public final void translationY(float it) {
    }
}
