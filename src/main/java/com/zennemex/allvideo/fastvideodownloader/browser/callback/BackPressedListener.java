/*
 * Single-method callback for back presses that answers with a boolean.
 */
package com.zennemex.allvideo.fastvideodownloader.browser.callback;

public interface BackPressedListener {
    boolean onBackPressed();
}
