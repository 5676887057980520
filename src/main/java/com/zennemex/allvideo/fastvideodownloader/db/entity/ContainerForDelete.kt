/*
 * Serializable pair of one tab and a list of tabs, so both can be passed together as a single
 * value.
 */
package com.zennemex.allvideo.fastvideodownloader.db.entity

import java.io.Serializable
import java.util.ArrayList

data class ContainerForDelete
(
        val webTab: WebTab,
        val listWebTab : ArrayList<WebTab>
) : Serializable
