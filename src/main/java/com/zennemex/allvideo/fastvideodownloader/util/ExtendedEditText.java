/*
 * Edit text that intercepts the back key before the input method handles it, dropping focus and
 * notifying an optional Callback.
 */
package com.zennemex.allvideo.fastvideodownloader.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;
import kotlin.jvm.internal.Intrinsics;

public final class ExtendedEditText extends AppCompatEditText {

    public interface Callback {
        void onKeyCodeBack();
    }

    private Callback listener;

    public ExtendedEditText(Context context) {
        super(context);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "event");
            throw null;
        }
        // Tests the event's own key code rather than the keyCode argument; every other key takes
        // the normal path.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.onKeyPreIme(keyCode, event);
        }
        clearFocus();
        Callback callback = listener;
        if (callback != null) {
            callback.onKeyCodeBack();
        }
        // After notifying, the event is dispatched to this view and false is returned, leaving it
        // unconsumed so the system still handles back.
        dispatchKeyEvent(event);
        return false;
    }

    /**
     * A null listener ends in an exception, and only the last listener set is kept.
     */
    public final void setCallback(Callback listener) {
        if (listener == null) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            throw null;
        }
        this.listener = listener;
    }
}
