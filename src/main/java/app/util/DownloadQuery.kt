package app.util

/**
 * One key of a DownloadDao.loadPairs query.
 */
class DownloadQuery
