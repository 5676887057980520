/*
 * Holds a found media link with its size, name and service, built directly or copied from a
 * UrlFoundItemData. equals compares size with Double.compareTo, so NaN matches NaN while 0.0 and
 * -0.0 differ. hashCode uses the same four fields, so equal objects hash alike.
 */
package com.zennemex.allvideo.fastvideodownloader.repository.urlinfo

import com.zennemex.allvideo.fastvideodownloader.dialogfound.adapter.UrlFoundItemData
import java.io.Serializable
import java.text.DecimalFormat

data class UrlInfo(
    val url: String?,
    var size: Double,

    var name: String?,
    var service: Int?) : Serializable {
    constructor(urlFoundItemData: UrlFoundItemData): this(urlFoundItemData.url, urlFoundItemData.size, urlFoundItemData.name, urlFoundItemData.service){
        "urlInfo:::foundUrlItemData:d2:::::::$urlFoundItemData"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other is UrlInfo){
            if(this.url == other.url && size.compareTo(other.size) == 0 && name == other.name && service == other.service) return true
        }
        return false
    }
    override fun hashCode(): Int {
        // A null url hashes to 0 through Kotlin's nullable hashCode.
        var result = url.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (service?.hashCode() ?: 0)
        return result
    }

    fun generateSize() : String {
        val formatter: DecimalFormat = DecimalFormat("####0.00")
        // Two decimals with MB appended and no unit conversion, so 12.5 gives 12.50MB.
        return formatter.format(size) + "MB"
    }
}
