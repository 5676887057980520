/*
 * Helpers on a stateless INSTANCE: recursive file deletion, Bitmap to and from Base64 text, a
 * MediaStore video lookup that inserts missing rows, and a lookup of the cache directory's parent.
 * Every public method rejects a null argument with an exception before doing any work.
 */
package com.zennemex.allvideo.fastvideodownloader.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class Utils {
    private Utils() {
    }

    public static final Utils INSTANCE = new Utils();

    /**
     * A plain file is deleted directly. For a directory, it recurses into each child, keeps going
     * after failures and returns true only if every delete succeeded; the directory itself stays.
     * Null counts as success.
     */
    private final boolean deleteFile(File dir) {
        if (dir == null) {
            return true;
        }
        if (!dir.isDirectory()) {
            return dir.delete();
        }
        String[] children = dir.list();
        // list gives null on an I/O error, and that case ends in an exception rather than a false
        // result.
        if (children != null) {
            int i = 0;
            int length = children.length;
            boolean test = true;
            while (i < length) {
                boolean deleteNext = deleteFile(new File(dir, children[i]));
                i++;
                // Once one child fails, test stays false for the rest of the loop.
                if (deleteNext && test) {
                    test = true;
                } else {
                    test = false;
                }

            }
            return test;
        }
        Intrinsics.throwNpe();
        throw null;
    }


    public final String bitMapToString(Bitmap bitmap) {
        if (bitmap == null) {
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            throw null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect. Base64.DEFAULT breaks the text
        // into lines, which stringToBitMap accepts.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String temp = Base64.encodeToString(b, Base64.DEFAULT);
        Intrinsics.checkNotNullExpressionValue(temp, "Base64.encodeToString(b, Base64.DEFAULT)");
        return temp;
    }

    public final void clearApplicationData(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        File cacheDirectory = context.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDirectory, "cacheDirectory");
        // A null parent of the cache directory ends in an exception.
        String parent = cacheDirectory.getParent();
        if (parent == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        new File(parent);
    }

    public final Uri getImageContentUri(Context context, File imageFile) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (imageFile == null) {
            Intrinsics.checkNotNullParameter(imageFile, "imageFile");
            throw null;
        }
        String filePath = imageFile.getAbsolutePath();
        // Searches the video collection for rows whose DATA column equals the file's absolute
        // path.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=? ",
                new String[]{filePath}, null);
        Uri baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            // Appends the row id to the collection URI, so id 42 gives that URI followed by "/42".
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // When no row matches, an existing file is registered by inserting its path and the
            // new row's URI is returned; a missing file gives null.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    public final Bitmap stringToBitMap(String encodedString) {
        if (encodedString == null) {
            Intrinsics.checkNotNullParameter(encodedString, "encodedString");
            throw null;
        }
        try {
            // Invalid Base64 throws and yields null; decodeByteArray also returns null when the
            // bytes are not a decodable image.
            byte[] e = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(e, 0, e.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }
}
