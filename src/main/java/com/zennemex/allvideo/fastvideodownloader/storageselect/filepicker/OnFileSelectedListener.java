package com.zennemex.allvideo.fastvideodownloader.storageselect.filepicker;

import java.io.File;

/**
 * Receives the file or folder chosen in FileListerDialog and its absolute path.
 */
public interface OnFileSelectedListener {
    void onFileSelected(File file, String path);
}
