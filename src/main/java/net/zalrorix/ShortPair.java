/*
 * Holds two shorts and writes them as four bytes. DnsClient uses it for a question's type and
 * class.
 */
package net.zalrorix;

/**
 * 存 2个short值
 *
 */
public class ShortPair {

    /**
     *  指定域名的协议类型，如CNAME（值为5）
     */
    public short first;
    /**
     *  资料的类型，默认为1（IN地址）
     */
    public short second;

    public ShortPair(short first, short second) {
        this.first = first;
        this.second = second;
    }

    public byte[] toBytes() {
        // Each value is written high byte first, first before second.
        return new byte[]{(byte) (this.first >> 8), (byte) this.first,
                (byte) (this.second >> 8), (byte) this.second};
    }
}
