/*
 * Builds the 12-byte DNS message header: a random query ID, a flag word set bit by bit, and four
 * section counts, which toBytes serializes big-endian. The constructor calls reset, so each header
 * starts with zeroed flags and counts and a fresh ID. Callers then set flags and counts before
 * calling toBytes.
 */
package net.zalrorix;

import java.security.SecureRandom;
import java.util.Random;

/**
 *  DNS报文的首部格式，包括12个字节。
 *  其中，标志段（Flag field）用于描述包的性质
 *  ```
 *  0  1  2  3  4  5  6  7  8  9  10 11 12 13 14 15
 *  +-----------------------------------------------+
 *  | 查询识别号（QueryID）                          |
 *  +-----------------------------------------------+
 *  |QR|opcode    |AA|TC|RD|RA| 保留字段 | rCode    |
 *  +-----------------------------------------------+
 *  | 问题计数 | 回答计数                             |
 *  +-----------------------------------------------+
 *  | 授权计数 | 附加回答计数                         |
 *  +-----------------------------------------------+
 *  ```
 */
public class DnsHeader {

    /**
     * A single generator is shared by every header for its ID.
     */
    public static Random random = new SecureRandom();
    //1.用于标识查询的一个16位的整数（查询识别号）
    public short id;
    //2.标志段（Flag field），包含了一系列的标识位
    //  0 1 2 3 4 5 6 7 8 9 10 11 12 13 14 15
    //  | 1位布尔型 |  4位操作码 | 1 | 1| 1| 1| 3位保留字段 | 4位 rCode |
    public short flags;
    //3.其他段的计数
    public short[] counts;

    public DnsHeader() {
        reset();
    }

    /**
     * 位运算，设置或清除flags中从最高位起第index位
     */
    public static short setBit(short flags, int index, boolean value) {
        // The shift 1 << 15 - index parses as 1 << (15 - index), so index 0 is 0x8000 and index 15
        // is 0x0001. Clearing ANDs with the inverted mask.
        if (value) {
            flags = (short) (flags | 1 << 15 - index);
        } else {
            flags = (short) (flags & ~(1 << 15 - index));
        }
        return flags;
    }

    /**
     * 重置DnsHeader：计数段counts清零，标志位清零，
     * 并随机生成请求报文ID（0~32766）。
     * 服务器会把ID复制到响应报文中，客户端可以通过ID将请求与回答进行匹配。
     */
    public final void reset() {
        this.counts = new short[4];
        this.flags = 0;
        this.id = (short) random.nextInt(32767);
    }

    /**
     * 将DNS首部报文转换为Byte数组
     *
     * @return byte[]
     */
    public byte[] toBytes() {
        // Each short is written high byte then low. For example, id 0x1234 gives 0x12 then 0x34.
        // The counts follow the flags in index order 0 to 3.
        byte[] headerBytes = new byte[12];
        int offset = 0;
        headerBytes[offset] = (byte) (this.id >> 8);
        offset++;
        headerBytes[offset] = (byte) this.id;
        offset++;

        headerBytes[offset] = (byte) (this.flags >> 8);
        offset++;
        headerBytes[offset] = (byte) this.flags;
        offset++;


        for (int i = 0; i < 4; ++i) {
            short count = this.counts[i];
            headerBytes[offset] = (byte) (count >> 8);
            offset++;
            headerBytes[offset] = (byte) count;
            offset++;
        }
        return headerBytes;
    }

    public void setCount(short countIndex, short countVal) {
        // countIndex 0 to 3 selects the count in the order it appears after the flags. Any other
        // index throws ArrayIndexOutOfBoundsException.
        this.counts[countIndex] = countVal;
    }

    public void setFlagBit(int offset) {
        this.flags = setBit(this.flags, offset, true);
    }
}
