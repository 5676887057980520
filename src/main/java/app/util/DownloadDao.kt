/*
 * Declares a closeable store of download records: entities are inserted or updated, and items are
 * read back by ids, status, states, group, tags or a limit, or all removed.
 */
package app.util

import java.io.Closeable

interface DownloadDao : Closeable {
    fun insert(download: DownloadEntity)

    fun update(download: DownloadEntity, notify: Boolean, force: Boolean)

    fun loadByIds(ids: List<Int>): List<DownloadItem>

    /**
     * Unlike the other loaders, this takes query objects and returns each item paired with its
     * extra data.
     */
    fun loadPairs(ids: List<DownloadQuery>): List<Pair<DownloadItem, DownloadExtra>>

    fun hasPending(includeQueued: Boolean): Boolean

    fun loadAll(): List<DownloadItem>

    fun loadByStatus(status: Int): List<DownloadItem>

    fun loadByStates(states: List<Int>): List<DownloadItem>

    fun loadByKeys(ids: List<Int>): List<DownloadItem>

    fun loadOne(id: Int): DownloadItem?

    fun loadByGroups(ids: List<Int>): List<DownloadItem>

    fun loadByTags(tags: List<Int>): List<DownloadItem>

    fun loadByGroup(group: Int): List<DownloadItem>

    fun loadRange(limit: Int): List<DownloadItem>

    fun clearAll()
}
