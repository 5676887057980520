/*
 * Activity helpers that hide or show the soft keyboard through InputMethodManager, printing and
 * swallowing any exception.
 */
package com.zennemex.allvideo.fastvideodownloader.extensions

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
    try {
        val imm: InputMethodManager =
            this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token comes from the currently focused view, which may be null.
        imm.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity.showKeyboard(view: View) {
    try {
        // The keyboard is requested only if the view takes focus.
        if (view.requestFocus()) {
            val imm: InputMethodManager =
                this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_FORCED keeps the keyboard open even when the user did not explicitly ask for
            // it.
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
