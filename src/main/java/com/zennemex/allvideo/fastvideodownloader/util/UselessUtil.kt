package com.zennemex.allvideo.fastvideodownloader.util

import android.webkit.CookieManager

object UselessUtil {

    /**
     * Returns the value of the last cookie whose text contains CookieName, or null. For "a=1; b=2"
     * and "b" this gives "2".
     */
    fun getCookie(siteName: String, CookieName: String): String? {
        var CookieValue: String? = null
        val cookieManager = CookieManager.getInstance()
        val cookies = cookieManager.getCookie(siteName)
        if (cookies != null) {
            val temp: List<String> = cookies.split(";".toRegex()).dropLastWhile { it.isEmpty() }
            for (ar1 in temp) {
                if (ar1.contains(CookieName.toString())) {
                    val temp1: List<String> = ar1.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                    CookieValue = temp1.getOrNull(1)
                }
            }
        }
        return CookieValue
    }
}
