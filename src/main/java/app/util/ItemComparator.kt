/*
 * Decides whether two list entries represent the same item.
 */
package app.util

interface ItemComparator {
    fun isSameItem(item1: ListItem, item2: ListItem): Boolean
}
