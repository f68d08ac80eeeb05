/*
 * Reads whole streams into bytes or text, copies between streams, and closes streams while
 * ignoring errors. readText and readBytes size an ExposedByteArrayStream from the hint, then fill
 * it with copyTo, which reads until -1 and closes neither stream.
 */
package app.download.storage

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset

object StreamUtils {

    val EMPTY_BYTES: ByteArray = ByteArray(0)

    const val DEFAULT_BUFFER_SIZE = 8192

    /**
     * 安静关闭：任何异常都吞掉。
     */
    fun closeQuietly(closeable: Closeable?) {
        if (closeable == null) return
        try {
            closeable.close()
        } catch (_: Exception) {
            // 静默失败
        }
    }

    /**
     * flush + close，并忽略 IO 异常。
     */
    fun flushAndClose(output: OutputStream?) {
        if (output == null) return
        try {
            output.flush()
        } catch (_: IOException) {
            // 忽略
        }
        // Close has its own try, so the stream is still closed when flush fails.
        try {
            output.close()
        } catch (_: IOException) {
            // 忽略
        }
    }

    /**
     * 读取文本；默认用 UTF-8。
     */
    @JvmOverloads
    fun readText(input: InputStream, sizeHint: Int = input.available(), charsetName: String = "UTF-8"): String {
        // A hint of zero or less, such as available() returning 0, falls back to 8192-byte reads.
        val bufSize = if (sizeHint > 0) sizeHint else DEFAULT_BUFFER_SIZE
        // Negative hints become 0, because ByteArrayOutputStream rejects a negative size.
        val baos = ExposedByteArrayStream(maxOf(0, sizeHint))
        copyTo(input, baos, bufSize)
        // Decodes straight from the backing array, but only the first size() bytes, since capacity
        // can exceed the data.
        return String(baos.buffer, 0, baos.size(), Charset.forName(charsetName))
    }

    /**
     * 直接流式拷贝到目标输出流（不缓存全部内容）。
     */
    @JvmOverloads
    fun copyTo(input: InputStream, output: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE) {
        val buffer = ByteArray(bufferSize)
        var read = input.read(buffer)
        while (read != -1) {
            output.write(buffer, 0, read)
            read = input.read(buffer)
        }
    }

    fun copyTo(input: InputStream, output: OutputStream, buffer: ByteArray?) {
        if (buffer == null) {
            copyTo(input, output)
            return
        }
        var read = input.read(buffer)
        while (read != -1) {
            output.write(buffer, 0, read)
            read = input.read(buffer)
        }
    }

    /**
     * 读字节；按估计大小预分配缓冲。
     */
    @JvmOverloads
    fun readBytes(input: InputStream, sizeHint: Int = input.available()): ByteArray {
        val baos = ExposedByteArrayStream(maxOf(0, sizeHint))
        copyTo(input, baos)
        return baos.toByteArray()
    }

    // ===== 可见缓冲的 ByteArrayOutputStream =====
    class ExposedByteArrayStream(size: Int) : ByteArrayOutputStream(size) {
        /**
         * Gives the live backing array, not a copy. toByteArray also returns buf uncopied when it
         * is exactly full: a hint of 100 with 100 bytes read yields buf, while 99 bytes yields a
         * copy.
         */
        val buffer: ByteArray
            get() = buf

        // 缓冲恰好写满时直接返回内部数组，不做拷贝
        @Synchronized
        override fun toByteArray(): ByteArray = if (count == buf.size) buf else super.toByteArray()
    }
}
