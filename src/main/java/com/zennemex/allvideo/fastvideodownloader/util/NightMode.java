package com.zennemex.allvideo.fastvideodownloader.util;

/**
 * Defines Night mode values.
 */
public enum NightMode {
    /**
     * Reordering these constants changes ordinal() and compareTo results for any code that depends
     * on them.
     */
    AUTO, DAY, NIGHT
}
