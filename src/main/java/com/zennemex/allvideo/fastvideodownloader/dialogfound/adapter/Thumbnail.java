package com.zennemex.allvideo.fastvideodownloader.dialogfound.adapter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/**
 * Takes one frame of a video over the network. A video that can't be read throws or gives null.
 */
public final class Thumbnail {

    private Thumbnail() {
    }

    public static Bitmap retriveVideoFrameFromVideo(String videoPath) throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath, new HashMap<String, String>());
            return retriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            retriever.release();
        }
    }
}
