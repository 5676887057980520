package app.util

/**
 * A download as DownloadDao loads it.
 */
class DownloadItem
