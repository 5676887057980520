/*
 * Fragment versions of the keyboard helpers, reaching InputMethodManager through the host
 * activity.
 */
package com.zennemex.allvideo.fastvideodownloader.extensions

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() {
    try {
        // A detached fragment has no activity, so the cast of null throws and the catch prints it.
        val imm: InputMethodManager = this.activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the fragment's root view token rather than the focused view's, unlike the Activity
        // version.
        imm.hideSoftInputFromWindow(this.view?.windowToken, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Fragment.showKeyboard(view: View) {
    try {
        if (view.requestFocus()) {
            val imm: InputMethodManager =
                this.activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
