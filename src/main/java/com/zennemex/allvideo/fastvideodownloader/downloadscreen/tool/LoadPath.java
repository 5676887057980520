/*
 * Download folder modes with the int codes, 1 and 2, that getFilePath compares with the view
 * model's load path value.
 */
package com.zennemex.allvideo.fastvideodownloader.downloadscreen.tool;

public enum LoadPath {
    ADD_TO_GALLERY(1),
    NO_ADD(2);

    private final int value;

    private LoadPath(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
