package com.zennemex.allvideo.fastvideodownloader.dialogfound.adapter;

/**
 * What a found-video row asks of its dialog: start the download of a tapped row and load a row's
 * thumbnail.
 */
public interface FoundUrlCallback {
    void clickItem(UrlFoundItemData data);

    void queueThumbnail(UrlFoundAdapter.FoundUrlHolder holder, String url);
}
