/*
 * Reads and writes ints and strings in one private preferences file named by KEY_STORE_NAME. The
 * file is opened through App.Companion.applicationContext(), so callers pass no Context. The
 * accessors live on the static Companion and are called as
 * SharedPreferencesHelper.Companion.getInt(key).
 */
package com.zennemex.allvideo.fastvideodownloader.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennemex.allvideo.fastvideodownloader.App;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferencesHelper {

    private static final String KEY_STORE_NAME = "com.zennemex.allvideo.fastvideodownloader";

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        /**
         * A missing key reads as 1, not 0, and a null key ends in an exception, as in every method
         * here.
         */
        public final int getInt(String key) {
            if (key == null) {
                Intrinsics.checkNotNullParameter(key, "key");
                throw null;
            }
            return App.Companion.applicationContext().getSharedPreferences(KEY_STORE_NAME, Context.MODE_PRIVATE).getInt(key, 1);
        }

        public final String getString(String key) {
            if (key == null) {
                Intrinsics.checkNotNullParameter(key, "key");
                throw null;
            }
            // An absent key gives the default passed here rather than null.
            return App.Companion.applicationContext().getSharedPreferences(KEY_STORE_NAME, Context.MODE_PRIVATE).getString(key, "");
        }

        public final void setInt(String key, int value) {
            if (key == null) {
                Intrinsics.checkNotNullParameter(key, "key");
                throw null;
            }
            SharedPreferences.Editor editor = App.Companion.applicationContext().getSharedPreferences(KEY_STORE_NAME, Context.MODE_PRIVATE).edit();
            editor.putInt(key, value);
            // apply updates memory at once and writes to disk in the background, so a following
            // get already sees the value.
            editor.apply();
        }

        public final void setString(String key, String value) {
            if (key == null) {
                Intrinsics.checkNotNullParameter(key, "key");
                throw null;
            }
            SharedPreferences.Editor editor = App.Companion.applicationContext().getSharedPreferences(KEY_STORE_NAME, Context.MODE_PRIVATE).edit();
            editor.putString(key, value);
            editor.apply();
        }

        private Companion() {
        }

        /**
         * Ignores its argument and delegates to the private constructor; the Companion field calls
         * it with null.
         */
        public Companion(SharedPreferencesHelper helper) {
            this();
        }
    }

}
