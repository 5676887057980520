package app.util

/**
 * A download as DownloadDao stores it (insert, update).
 */
class DownloadEntity
