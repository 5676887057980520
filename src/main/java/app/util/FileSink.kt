package app.util

import android.os.ParcelFileDescriptor
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile

/**
 * Where a download's bytes go, as FileOpener opens it.
 */
interface FileSink : Closeable {
    fun write(bytes: ByteArray, offset: Int, length: Int)

    fun flush()
}

class RandomAccessFileSink(private val file: RandomAccessFile) : FileSink {
    override fun write(bytes: ByteArray, offset: Int, length: Int) = file.write(bytes, offset, length)

    override fun flush() {}

    override fun close() = file.close()
}

class StreamFileSink(private val stream: FileOutputStream, private val descriptor: ParcelFileDescriptor) : FileSink {
    override fun write(bytes: ByteArray, offset: Int, length: Int) = stream.write(bytes, offset, length)

    override fun flush() = stream.flush()

    override fun close() {
        stream.close()
        descriptor.close()
    }
}

/**
 * Makes the file's folders and the empty file; FileNotFoundException where either can't be made.
 */
fun ensureFile(file: File) {
    val parent = file.parentFile
    if (parent != null && !parent.exists() && !parent.mkdirs()) {
        throw FileNotFoundException("${parent.absolutePath} folder_not_created")
    }
    val created = try {
        file.exists() || file.createNewFile()
    } catch (e: IOException) {
        false
    }
    if (!created) throw FileNotFoundException("${file.absolutePath} file_not_created")
}

/** A content: or file: URI rather than a plain path. */
fun isUri(path: String): Boolean = path.startsWith("content:") || path.startsWith("file:")
