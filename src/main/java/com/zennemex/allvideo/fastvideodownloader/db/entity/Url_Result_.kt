/*
 * Serializable found-video result whose name is forced to carry ".mp4" on creation and whose size
 * is shown as megabytes.
 */
package com.zennemex.allvideo.fastvideodownloader.db.entity

import java.io.Serializable
import java.text.DecimalFormat

data class Url_Result_(
        var url: String?,
        var size: Double,
        var name:String,
        var service:Int?) : Serializable {
    companion object {
        const val TABLE_URL_RESULT = "table_url_result"
    }
    /**
     * Only containment is checked: "clip" becomes "clip.mp4", while "a.mp4.part" stays unchanged.
     */
    init
    {
        if (!name.contains(".mp4"))
        {
            name += ".mp4"
        }
    }

    /**
     * size is formatted as given, with two decimals: 12.5 gives "12.50MB".
     */
    fun generateSize(): String
    {
        return DecimalFormat("####0.00").format(size) + "MB"
    }
}
