/*
 * Finds the root paths of removable storage volumes. On API 19+ it derives roots from the app's
 * external files directories, and if none qualify it parses mount output from a shell. Either way
 * it filters the list with a name rule that depends on the API level and returns an array, empty
 * when nothing passes. Each isSdCard call reruns the whole lookup.
 */
package com.zennemex.allvideo.fastvideodownloader.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MemoryUtils {
    private Context context;

    public MemoryUtils(Context context) {
        this.context = context;
    }

    public String[] getExternalStorageDirectories() {
        List<String> results = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 19) {
            // One entry per storage volume, the first being primary shared storage; an entry can
            // be null when its volume is unavailable, hence the null check.
            File[] externalDirs = context.getExternalFilesDirs(null);
            String internalRoot = Environment.getExternalStorageDirectory().getAbsolutePath().toLowerCase();
            for (File file : externalDirs) {
                if (file != null) {
                    // Cuts the app-specific tail, so "/storage/1A2B-3C4D/Android/data/x/files"
                    // becomes "/storage/1A2B-3C4D"; a path without "/Android" is kept whole.
                    String path = file.getPath().split("/Android")[0];
                    // A case-insensitive prefix test drops primary storage, so only secondary
                    // volumes reach the checks below.
                    if (!path.toLowerCase().startsWith(internalRoot)) {
                        boolean addPath = false;
                        if (Build.VERSION.SDK_INT >= 21) {
                            addPath = Environment.isExternalStorageRemovable(file);
                        } else {
                            String state = null;
                            if (Build.VERSION.SDK_INT >= 21) {
                                state = Environment.getExternalStorageState(file);
                            } else if (Build.VERSION.SDK_INT >= 19) {
                                state = Environment.getStorageState(file);
                            } else {
                                try {
                                    if (file.getCanonicalPath().startsWith(Environment.getExternalStorageDirectory().getCanonicalPath())) {
                                        state = Environment.getExternalStorageState();
                                    } else {
                                        state = "unknown";
                                    }
                                } catch (IOException e) {
                                    String message = "Failed to resolve canonical path: " + e;
                                    state = "unknown";
                                }
                            }
                            // Below API 21 a volume counts only if its reported state is
                            // MEDIA_MOUNTED.
                            addPath = Environment.MEDIA_MOUNTED.equals(state);
                        }
                        if (addPath) {
                            results.add(path);
                        }
                    }
                }
            }
        }
        if (results.isEmpty()) {
            String output = "";
            try {
                // Fallback that lists mounts whose lines mention /dev/block/vold, with stderr
                // merged into the same stream.
                final Process process =
                        new ProcessBuilder().command("sh", "-c", "mount | grep /dev/block/vold")
                                .redirectErrorStream(true).start();
                process.waitFor();
                final InputStream is = process.getInputStream();
                final byte[] buffer = new byte[1024];
                int read;
                while ((read = is.read(buffer)) != -1) {
                    output = output + new String(buffer, 0, read);
                }
                is.close();
            } catch (final Exception e) {
                // A failure is printed and leaves output holding whatever was read, possibly
                // nothing.
                e.printStackTrace();
            }
            if (!output.trim().isEmpty()) {
                String devicePoints[] = output.split("\n");
                for (String voldPoint : devicePoints) {
                    // Takes index 2 of each line split on single spaces: for a line "a on /mnt/ext
                    // type vfat" that is "/mnt/ext".
                    results.add(voldPoint.split(" ")[2]);
                }
            }
        }
        if (Build.VERSION.SDK_INT >= 23) {
            for (int i = 0; i < results.size(); i++) {
                // matches must cover the whole string, so from API 23 a path stays only if it ends
                // in two four-digit hex groups joined by a hyphen. "/storage/1a2b-3c4d" stays and
                // "/storage/emulated/0" goes.
                if (!results.get(i).toLowerCase().matches(".*[0-9a-f]{4}[-][0-9a-f]{4}")) {
                    String dev = results.get(i);
                    results.remove(i);
                    // Stepping i back after a removal keeps the element that slid into slot i from
                    // being skipped.
                    i--;
                }
            }
        } else {
            for (int i = 0; i < results.size(); i++) {
                // Before API 23 a path stays only if its lower-cased form contains "ext" or
                // "sdcard".
                if (!results.get(i).toLowerCase().contains("ext") && !results.get(i).toLowerCase().contains("sdcard")) {
                    String dev = results.get(i);
                    results.remove(i);
                    i--;
                }
            }
        }
        String[] storageDirectories = new String[results.size()];
        for (int i = 0; i < results.size(); ++i) storageDirectories[i] = results.get(i);

        return storageDirectories;
    }

    /**
     * True when dir contains any returned root as a substring, for example
     * "/storage/1A2B-3C4D/Movies/a.mp4" for root "/storage/1A2B-3C4D"; false when no roots are
     * found.
     */
    public boolean isSdCard(String dir) {
        boolean status = false;
        for(String sdCardDir : getExternalStorageDirectories()){
            if(dir.contains(sdCardDir)){
                status = true;
                break;
            }
        }
        return status;
    }

}
