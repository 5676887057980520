/*
 * Serializable tab record holding a name, url, id, bitmap string and popup flag, plus its table
 * name constant.
 */
package com.zennemex.allvideo.fastvideodownloader.db.entity

import java.io.Serializable

data class WebTab(
    var name: String?,
    var url: String?,
    var uId: String?,
    var stringBitmap: String?,
    var popup: Boolean = false
) : Serializable {
    /**
     * Unlike the generated equals, this ignores uId and popup, so two tabs match whenever name,
     * url and stringBitmap match.
     */
    fun customEquals(tab: WebTab): Boolean {
        return name == tab.name  && url == tab.url && stringBitmap == tab.stringBitmap
    }

    companion object{
        const val TABLE_WEB_TAB = "table_web_tab"
    }
}
