/*
 * Wraps a byte array in a ByteBuffer so that a reply can be read at absolute offsets with seek,
 * and then as unsigned big-endian values.
 */
package net.zalrorix;

import java.nio.ByteBuffer;

/**
 * ByteReader类是将指定的byte数组封装成一个ByteBuffer对象，
 * 并提供seek、readUnsignedByte和readUnsignedShort方法，实现读取DatagramPacket的数据。
 * 读出的byte和short值均转换为无符号的int值。
 */
public class ByteReader {

    public ByteBuffer buffer;

    public ByteReader(byte[] byteArray) {
        this.buffer = ByteBuffer.wrap(byteArray);
    }

    public int getPosition() {
        return this.buffer.position();
    }

    public void seek(int pos) {
        // A position past the array length throws IllegalArgumentException. The limit is reset to
        // the full capacity so that later reads can reach the end of the array.
        this.buffer.position(pos);
        this.buffer.limit(this.buffer.capacity());
    }

    /**
     * 读一个字节
     * @return 读出的数字，范围[0~255]
     */
    public int readUnsignedByte() {
        return this.buffer.get() & 255;
    }

    /**
     * 读两个字节转为无符号short
     * @return 读出的数字，范围[0~65535]
     */
    public int readUnsignedShort() {
        return this.buffer.getShort() & 65535;
    }
}
