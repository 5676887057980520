/*
 * Prepares download targets on local storage or behind URIs and opens them as FileSink writers.
 * resolveOutputPath picks the path and passes the chosen file to ensureFile, allocateSpace sizes
 * the file up front, and openWriter decides between a random-access sink on a plain file and a
 * stream sink over a descriptor from the ContentResolver. openFileWriter throws unless the file
 * already exists.
 */
package app.util

import android.content.ContentResolver
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile

object FileOpener {
    fun allocateSpace(file: File, fileSize: Long) {
        if (!file.exists()) {
            ensureFile(file)
        }
        // Returns early when the length already matches, and a size of zero or less leaves the
        // file untouched.
        if (file.length() == fileSize) return
        if (fileSize > 0) {
            try {
                // setLength both grows and truncates, so a smaller fileSize shortens an existing
                // file; any failure becomes an IOException with the key file_allocation_error.
                RandomAccessFile(file, "rw").use { it.setLength(fileSize) }
            } catch (e: Exception) {
                throw IOException("file_allocation_error")
            }
        }
    }

    fun resolveOutputPath(filePath: String, isUnique: Boolean): String {
        return if (!isUnique) {
            val file = File(filePath)
            ensureFile(file)
            filePath
        } else {
            // For a taken path, numbered names are tried in order: /dl/video.mp4 leads to
            // /dl/video (1).mp4, then /dl/video (2).mp4, until one is free.
            var file = File(filePath)
            if (file.exists()) {
                // file exists, so let's resolve now
                val folder = "${file.parent}/"
                // The empty default means a name with no dot gets no extension, so report becomes
                // report (1).
                val extension = file.name.substringAfterLast('.', "")
                val name = file.nameWithoutExtension
                var id = 0
                while (file.exists()) {
                    id++
                    val suggestedName = "$name ($id)"
                    file = File(if (extension.isEmpty()) "$folder$suggestedName" else "$folder$suggestedName.$extension")
                }
            }
            ensureFile(file)
            file.absolutePath
        }
    }

    /**
     * Util to get the correct stream based for provided file path
     */
    fun openWriter(filePath: String, contentResolver: ContentResolver): FileSink {
        return if (!isUri(filePath)) {
            openFileWriter(File(filePath))
        } else {
            val uri = Uri.parse(filePath)
            // A file URI uses direct access only when the file exists and is writable, otherwise a
            // descriptor opened in w mode; unknown schemes throw.
            when (uri.scheme) {
                "content" -> {
                    // A null descriptor is reported as FileNotFoundException, the same as an
                    // unsupported scheme.
                    val descriptor = contentResolver.openFileDescriptor(uri, "w") ?: throw FileNotFoundException("$uri file_not_found")
                    openParcelWriter(descriptor)
                }
                "file" -> {
                    val file = File(uri.path)
                    if (file.exists() && file.canWrite()) {
                        openFileWriter(file)
                    } else {
                        val descriptor = contentResolver.openFileDescriptor(uri, "w") ?: throw FileNotFoundException("$uri file_not_found")
                        openParcelWriter(descriptor)
                    }
                }
                else -> throw FileNotFoundException("$uri file_not_found")
            }
        }
    }

    fun openFileWriter(file: File): FileSink {
        if (!file.exists()) throw FileNotFoundException("${file.canonicalPath} file_not_found")
        // rw mode does not truncate, so a file already sized by allocateSpace keeps its length.
        val randomAccessFile = RandomAccessFile(file, "rw")
        return RandomAccessFileSink(randomAccessFile)
    }

    fun openParcelWriter(descriptor: ParcelFileDescriptor): FileSink {
        val fileDescriptor = descriptor.fileDescriptor
        val fileOutputStream = FileOutputStream(fileDescriptor)
        // StreamFileSink gets the ParcelFileDescriptor too, not just the stream over its raw
        // descriptor.
        return StreamFileSink(fileOutputStream, descriptor)
    }
}
