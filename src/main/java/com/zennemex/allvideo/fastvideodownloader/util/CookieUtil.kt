package com.zennemex.allvideo.fastvideodownloader.util

import android.webkit.CookieManager

object CookieUtil {

    /**
     * Returns the value of the last cookie whose text contains cookieName, or null. For "a=1; b=2"
     * and "b" this gives "2".
     */
    fun getCookie(siteName: String, cookieName: String): String? {
        var cookieValue: String? = null
        val cookieManager = CookieManager.getInstance()
        val cookies = cookieManager.getCookie(siteName)
        if (cookies != null) {
            val temp: List<String> = cookies.split(";".toRegex()).dropLastWhile { it.isEmpty() }
            for (cookie in temp) {
                if (cookie.contains(cookieName)) {
                    val nameValue: List<String> = cookie.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                    cookieValue = nameValue.getOrNull(1)
                }
            }
        }
        return cookieValue
    }
}
