package app.util;

/**
 * Stand-in for the download library's download: what the engine reports about one download.
 */
public interface DownloadEntry {
    enum Status { ADDED, QUEUED, DOWNLOADING, COMPLETED, FAILED }

    int getId();

    String getUrl();

    String getFile();

    int getGroup();

    Status getStatus();

    /** 0..100, or -1 while the size is unknown. */
    int getProgress();

    long getDownloaded();

    /** Bytes, or -1 while unknown. */
    long getTotal();

    oy5 getError();
}
