package app.util

/**
 * An item of a list that ItemComparator compares.
 */
interface ListItem
