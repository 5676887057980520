/*
 * Room table row holding one integer network type, with a generated key.
 */
package com.zennemex.allvideo.fastvideodownloader.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = GlobalNetworkType.TABLE_GLOBAL_NETWORK_TYPE)
data class GlobalNetworkType(val type: Int): Serializable
{
    companion object {
        const val TABLE_GLOBAL_NETWORK_TYPE = "table_global_network_type_table"
    }

    // Starting at 0 lets Room's autoGenerate treat the key as unset, so the database assigns an id
    // on insert.
    @PrimaryKey(autoGenerate = true)
    var id = 0
}
