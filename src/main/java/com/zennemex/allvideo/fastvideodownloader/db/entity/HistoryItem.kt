/*
 * Room row for a browsing history entry: url and name are fixed, the icon string can be replaced
 * later.
 */
package com.zennemex.allvideo.fastvideodownloader.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = HistoryItem.TABLE_HISTORY_ITEM)
data class HistoryItem (
        val url: String,
        val name: String,
        var icon: String) : Serializable {
    companion object {
        const val TABLE_HISTORY_ITEM = "history_item_table"
    }

    /**
     * Declared in the body, so id is not part of the data class equals, hashCode or copy; two
     * items with the same url, name and icon compare equal whatever their ids.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
}
