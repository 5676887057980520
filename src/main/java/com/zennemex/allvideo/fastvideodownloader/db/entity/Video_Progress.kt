package com.zennemex.allvideo.fastvideodownloader.db.entity

import android.os.Environment

import com.zennemex.allvideo.fastvideodownloader.dialogfound.adapter.UrlFoundItemData

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.File
import java.io.Serializable
import java.text.DecimalFormat

@Entity(tableName = Video_Progress.TABLE_VIDEO_PROGRESS)
data class Video_Progress(
        var url: String,
        var size: Double,
        var name:String,
        var path: String?,
        var service:Int?) : Serializable {
    companion object {
        const val TABLE_VIDEO_PROGRESS = "video_progress_table"
    }
    /**
     * Excluded from equals and copy; Room generates it on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
    init {
        // The given path is always replaced by the public Downloads/VideoDownloader folder
        path = "file://${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}" +
                "${File.separator}VideoDownloader${File.separator}" + "/"
    }

    /**
     * Passing null is harmless because init overwrites path anyway.
     */
    constructor(data: UrlFoundItemData): this(
            data.url,
            data.size,
            data.name,
            null,
            data.service)

    /**
     * size is already in MB, as in the found item it comes from: 3.456 gives "3.46MB".
     */
    fun generateSize(): String
    {
        return DecimalFormat("####0.00").format(size) + "MB"
    }
}
