package com.zennemex.allvideo.fastvideodownloader.downloadscreen.adapter;

import app.util.DownloadEntry;

/**
 * One row of the downloads screen: the download as last reported and its kind.
 */
public final class ItemDownloadContainer {

    public enum Type {
        VIDEO
    }

    public final DownloadEntry download;
    public final Type type;

    public ItemDownloadContainer(DownloadEntry download) {
        this(download, Type.VIDEO);
    }

    public ItemDownloadContainer(DownloadEntry download, Type type) {
        this.download = download;
        this.type = type;
    }
}
