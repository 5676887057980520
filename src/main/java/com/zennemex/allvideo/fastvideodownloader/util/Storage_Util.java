/*
 * Reports the free space at a file system path in megabytes, less a 300 MB reserve, through the
 * stateless INSTANCE.
 */
package com.zennemex.allvideo.fastvideodownloader.util;

import android.os.StatFs;

public final class Storage_Util {

    private Storage_Util() {
    }

    public static final Storage_Util INSTANCE = new Storage_Util();

    public final double getAvailableMemorySize(String path) {
        StatFs stat = new StatFs(path);
        long blockSize = stat.getBlockSizeLong();
        // whole megabytes, computed in long arithmetic
        double availableSize = stat.getAvailableBlocksLong() * blockSize / 1048576L;
        // For example, 10240 MB free returns 9940.0, and less than 300 MB free gives a negative
        // result.
        return availableSize - 300.0;
    }

}
