package app.util

/**
 * The extra data that DownloadDao.loadPairs loads beside each download.
 */
class DownloadExtra
