package com.zennemex.allvideo.fastvideodownloader.util;

/**
 * Defines Night mode values.
 */
public enum Night_Mode_ {
    /**
     * Reordering these constants changes ordinal() and compareTo results for any code that depends
     * on them.
     */
    AUTO, DAY, NIGHT
}
