/*
 * Keeps two download settings in SharedPreferencesHelper: whether files are added to the gallery,
 * and which folder they are saved to. The folder getter fills in and saves a default the first
 * time no usable path is stored, so it writes as well as reads. The Application is only held and
 * exposed; the settings calls do not use it.
 */
package com.zennemex.allvideo.fastvideodownloader.repository;

import android.app.Application;
import android.os.Environment;

import com.zennemex.allvideo.fastvideodownloader.downloadscreen.tool.LoadPath;
import com.zennemex.allvideo.fastvideodownloader.util.SharedPreferencesHelper;

import java.io.File;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Media_Library_Repository {

    /**
     * The accessors below spell these key strings out literally, so changing a key here alone
     * leaves them reading and writing the old one.
     */
    private static final String KEY_LOAD_PATH = "key_load_path";

    private static final String KEY_USER_SELECT_PATH = "key_user_select_path";

    public static final Companion Companion = new Companion(null);

    private final Application application;

    public final Application getApplication() {
        return this.application;
    }

    /**
     * Example: given the public Downloads directory, this returns its VideoDownloader child. Only
     * the path is built; no folder is created on disk.
     */
    private final File createDefaultDir( File dirPath) {
        return new File( dirPath, "VideoDownloader");
    }

    /**
     * Reads back the value stored by setLoadPath; with none stored it is ADD_TO_GALLERY.
     */
    public final LoadPath getLoadPath() {
        // Only an exact match with NO_ADD's value gives NO_ADD; any other stored int gives
        // ADD_TO_GALLERY.
        return SharedPreferencesHelper.Companion.getInt("key_load_path") == LoadPath.NO_ADD.getValue() ? LoadPath.NO_ADD : LoadPath.ADD_TO_GALLERY;
    }

    public final String getUserPath() {
         String userSelectedPath = SharedPreferencesHelper.Companion.getString("key_user_select_path");
        // With no stored path, or one that isBlank rejects, the fallback is a VideoDownloader folder
        // under the public Downloads directory. It is saved, so later calls return it directly.
        // null is returned only when that directory is unavailable.
        if (userSelectedPath == null || StringsKt.isBlank(userSelectedPath)) {
             File defaultDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (defaultDir == null) {
                return null;
            }

            userSelectedPath = createDefaultDir(defaultDir).toString();
            this.setUserPath(userSelectedPath);
            return userSelectedPath;
        } else {
            return userSelectedPath;
        }
    }

    public final void setLoadPath( LoadPath loadPath) {
        if (loadPath == null) {
            Intrinsics.checkNotNullParameter(loadPath, "loadPath");
        }

        // Stores the enum's int value, which is the form getLoadPath compares against.
        SharedPreferencesHelper.Companion.setInt("key_load_path", loadPath.getValue());
        }

    public final void setUserPath( String userPath) {
        if (userPath == null) {
            Intrinsics.checkNotNullParameter(userPath, "userPath");
        }

        SharedPreferencesHelper.Companion.setString("key_user_select_path", userPath);
    }

    public Media_Library_Repository( Application application) {
        if (application == null) {
            Intrinsics.checkNotNullParameter(application, "application");
        }
        this.application = application;
    }

    

    /**
     * Has no members, and its constructor argument is ignored.
     */
    public static  final class Companion {

        private Companion() {
        }

        public Companion( Media_Library_Repository repository) {
            this();
        }
    }
}
