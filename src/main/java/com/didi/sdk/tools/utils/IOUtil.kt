/*
 * Collects stream and file helpers: reading a whole text file, copying streams, resolving a Uri to
 * a path or input stream, quietly closing, recursively deleting files chosen by a last-modified
 * predicate, and writing bytes or streams to a path. The save helpers route through copy, which
 * flushes but never closes, so closing stays with whoever opened each stream. Most failures are
 * swallowed and reported as null, false or a printed stack trace.
 */
package com.didi.sdk.tools.utils

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter

fun Closeable?.closeQuietly(): Closeable?{
    this?.run{
        // Closes the receiver if it is non-null; an exception from close is caught, and the same
        // receiver is returned either way.
        runCatching {
            this.close()
        }.onFailure {
            return this
        }
    }
    return this
}

class IOUtil {
    companion object {
        @JvmStatic
        fun readFileText(path: String): String? {
            // The file is read with the platform default charset and trimmed; any failure, such as
            // a missing file, yields null.
            return runCatching {
                readTextAndClose(FileReader(path))?.trim()
            }.getOrNull()
        }

        private fun readTextAndClose(reader: Reader): String? {
            // use closes the reader even when reading throws.
            return reader.use { readText(it) }
        }

        private fun readText(reader: Reader): String? {
            val chars = CharArray(1024)
            val writer = StringWriter()
            var n: Int
            while (reader.read(chars).also { n = it } != -1) {
                writer.write(chars, 0, n)
            }
            return writer.toString()
        }

        @JvmStatic
        fun copy(`in`: InputStream, out: OutputStream): Int {
            try {
                // 8 shl 10 gives an 8192-byte buffer; total sums the bytes written and is returned
                // at end of stream.
                val length = 8 shl 10
                var total = 0
                val buffer = ByteArray(length)
                var read: Int
                while (`in`.read(buffer).also { read = it } != -1) {
                    total += read
                    out.write(buffer, 0, read)
                }
                return total
            } finally {
                // The flush runs even if reading or writing throws; neither stream is closed here.
                out.flush()
            }
        }

        @JvmStatic
        fun getPathFromUri(context: Context, uri: Uri): String? {
            if (ContentResolver.SCHEME_FILE == uri.scheme) {
                return uri.path
            }
            // Any non-file scheme is queried for all columns, and column index 1 of the first row
            // is returned; the result is null if the query gives no cursor or no rows.
            val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                try {
                    return cursor.getString(1)
                } finally {
                    cursor.close()
                }
            }
            return null
        }
    }

    class ContentStreams {
        companion object {
            @JvmStatic
            fun openUriStream(context: Context, uri: Uri): InputStream? {
                var stream: InputStream? = null
                try {
                    // Only FileNotFoundException is turned into null; other exceptions propagate,
                    // and the caller must close a returned stream.
                    stream = context.contentResolver.openInputStream(uri)
                } catch (e: FileNotFoundException) {
                    // Missing content yields null
                }
                return stream
            }

            @JvmStatic
            fun wrapCloseable(s: Closeable?): Closeable? = s.closeQuietly()
        }
    }

    class FileOps {
        companion object {
            @JvmStatic
            private fun deleteIfAccepted(file: File, acceptAction: (Long) -> Boolean) {
                // The predicate receives the file's last-modified time in milliseconds, so { it <
                // cutoff } deletes older files; the delete result is ignored.
                if (file.exists() && acceptAction.invoke(file.lastModified())) {
                    file.delete()
                }
            }

            @JvmStatic
            fun deleteFiles(file: File?, acceptAction: (Long) -> Boolean) {
                if (file == null || !file.exists()) return
                // Directories are walked recursively but never deleted themselves; a null
                // listFiles result skips that directory.
                if (file.isDirectory) {
                    val listFiles = file.listFiles()
                    if (listFiles != null) {
                        for (child in listFiles) {
                            deleteFiles(child, acceptAction)
                        }
                    }
                } else {
                    deleteIfAccepted(file, acceptAction)
                }
            }

            @JvmStatic
            fun saveStream(`in`: InputStream?, fileName: String?): Boolean {
                var saved = false
                if (`in` != null && fileName != null) {
                    runCatching {
                        // The target file is created or overwritten; saved becomes true only after
                        // copy returns, so any exception leaves false. The input stream is not
                        // closed.
                        FileOutputStream(fileName).use { out ->
                            copy(`in`, out)
                            saved = true
                        }
                    }
                }
                return saved
            }

            @JvmStatic
            fun saveBytes(bytes: ByteArray?, fileName: String?): Boolean {
                return saveStream(ByteArrayInputStream(bytes), fileName)
            }

            @JvmStatic
            fun saveBytesToUri(uri: Uri, data: ByteArray?) {
                val path = uri.path
                var stream: OutputStream? = null
                try {
                    // Write failures are printed, not rethrown, so the caller gets no success
                    // signal.
                    stream = BufferedOutputStream(FileOutputStream(path))
                    stream.write(data)
                    stream.flush()
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    if (stream != null) {
                        try {
                            stream.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
