/*
 * Display data for one found URL, built directly or from a UrlInfo, with the size formatted as a
 * megabyte string.
 */
package com.zennemex.allvideo.fastvideodownloader.dialogfound.adapter

import com.zennemex.allvideo.fastvideodownloader.repository.urlinfo.UrlInfo
import java.text.DecimalFormat

data class UrlFoundItemData(
    val url: String,
    var size: Double,
    var name: String,
    var service: Int?
) {
    /**
     * Throws if info.url or info.name is null.
     */
    constructor(info: UrlInfo) : this(info.url!!,info.size,info.name!!,info.service)

    fun generateSize(): String {
        // Two fixed decimals, e.g. size 3.456 gives "3.46MB"; the value is only suffixed, not
        // converted.
        val df = DecimalFormat("####0.00")
        return df.format(size) + "MB"
    }

    override fun toString(): String {
        return "FoundUrlItemData(url=$url, size=$size, name=$name, service=$service)"
    }
}
