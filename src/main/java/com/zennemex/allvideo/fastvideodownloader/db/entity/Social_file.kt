/*
 * Serializable value joining an optional url and titlr with an integer image; it carries no Room
 * table.
 */
package com.zennemex.allvideo.fastvideodownloader.db.entity

import java.io.Serializable

data class Social_file(
        val url: String?,
        var image:Int ,
        val titlr: String?
) : Serializable
