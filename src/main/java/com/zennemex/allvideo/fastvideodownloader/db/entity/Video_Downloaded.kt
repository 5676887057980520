/*
 * Room row for a finished download: file name, byte total, storage path and a mutable selection
 * flag, with a generated key and a megabyte label helper.
 */
package com.zennemex.allvideo.fastvideodownloader.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.text.DecimalFormat

@Entity(tableName = Video_Downloaded.TABLE_VIDEO_DOWNLOADED)
data class Video_Downloaded (
        val file:String,
        val total: Long,
        var select: Boolean = false,
        var path: String) : Serializable {
    companion object {
        const val TABLE_VIDEO_DOWNLOADED = "video_downloaded_table"
    }

    /**
     * Kept outside the constructor, so id is ignored by equals and copy, and Room fills it in on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0

    /**
     * total is in bytes and is divided by 1024 twice as a Double, avoiding integer truncation:
     * 5,242,880 gives "5.00MB", 1,572,864 gives "1.50MB".
     */
    fun generateSize(): String {
         return DecimalFormat("####0.00").format(total.toDouble()/1024/1024) + "MB"
    }

}
