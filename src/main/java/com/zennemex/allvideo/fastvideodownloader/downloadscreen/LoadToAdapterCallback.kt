/*
 * Wraps each received download entry in an ItemDownloadContainer and adds it to the given
 * fragment's adapter, one at a time in list order.
 */
package com.zennemex.allvideo.fastvideodownloader.downloadscreen

import app.util.DownloadEntry
import app.util.ResultCallback
import com.zennemex.allvideo.fastvideodownloader.downloadscreen.adapter.ItemDownloadContainer

class LoadToAdapterCallback<R>(private val fragment: ScreenDownloadFragment): ResultCallback<List<DownloadEntry>> {
    override fun call(it: List<DownloadEntry>) {
        val message = "getDownloadsInGroup -Func- : $it"
        fragment.run {
            // Iterates over a copy, so changes to the passed list during the loop do not affect
            // it.
            val clone = ArrayList(it)
            val itemDownloads : MutableList<ItemDownloadContainer> =  mutableListOf()
            clone.forEach{
                itemDownloads.add(ItemDownloadContainer(it))
            }
            itemDownloads.forEach{
                // With no adapter set, the entries are dropped without error.
                adapter?.addDownload(it)
            }
        }
    }
}
