/*
 * Sends one CNAME question for a host over UDP to port 53 of a given server, and stores the first
 * answer's target name in cname. buildQuery assembles the request from a DnsHeader, the host
 * encoded by encodeName and a ShortPair of type and class, all joined by concat. query sends that
 * request and reads one reply. It checks the ID, the answer count and RCODE, then reads the record
 * data at offsets derived from the host length. If the data ends in a compression pointer, it
 * expands that pointer before decodeName writes cname. No shown code other than decodeName writes
 * cname, so getCname returns "" until query has decoded a name.
 */
package net.zalrorix;

import logging.DebugLog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/**
 * DnsClient负责发出CNAME查询请求和处理响应。
 * <p>
 * 将主机名host和查询类型type打包成请求包，
 * 然后用DatagramSocket将请求发送到DNS服务器的53端口，并接收响应数据。
 * <p>
 * 收到响应后，先检查响应包的answer段（回答记录数），若为0则直接退出；
 * 再检查FLAGS中的错误码（RCODE），不为0时直接退出。
 * 然后将第一个记录值加载到一个缓冲区（answerBytes）中，解析出CNAME的域名。
 * <p>
 * 响应包首部的结构如下：
 * |   0  1  2  3  4  5  6  7  8  9  A  B  C  D  E  F
 * --|----------------------------------------------
 * 00 |          ID           |      FLAGS            |
 * 10 |     QDCOUNT           |     ANCOUNT           |
 * 20 |     NSCOUNT           |     ARCOUNT           |
 * 首部之后依次为问题区段和回答区段。
 */
public class DnsClient {

    public String host;
    public String server;
    public String cname = "";

    public DnsClient(String host, String server) {
        this.host = host;
        this.server = server;
    }

    /**
     * Works in two passes: it sums the lengths to size the result, then copies each array in
     * argument order at the running offset k. With no arguments the result is an empty array.
     */
    public static byte[] concat(byte[]... arrays) {
        int totalLen = 0;
        for (int i = 0; i < arrays.length; i++) {
            totalLen += arrays[i].length;
        }
        byte[] destArray = new byte[totalLen];
        int k = 0;
        for (int i = 0; i < arrays.length; i++) {
            System.arraycopy(arrays[i], 0, destArray, k, arrays[i].length);
            k = k + arrays[i].length;
        }
        return destArray;
    }

    /**
     * 实现了对任意主机域名的查询
     */
    public void query() {
        int offset = 84;
        int hostLength = 0;
        int flags = 0;
        byte[] answerBytes = null;
        DatagramSocket datagramSocket = null;
        try {

            hostLength = this.host.length();
            // Type 5 asks for CNAME records. The returned bytes are kept because their first two
            // bytes are the only record of the request ID.
            byte[] queryDataPkg = buildQuery(this.host, (short) 5);
            datagramSocket = new DatagramSocket();
            // A server that does not answer ends the query instead of blocking receive.
            datagramSocket.setSoTimeout(5000);
            DatagramPacket packet = new DatagramPacket(queryDataPkg, queryDataPkg.length,
                    new InetSocketAddress(this.server, 53));
            // Only a single datagram is read. If the 5000 ms timeout passes,
            // SocketTimeoutException reaches the catch below and cname stays unchanged.
            datagramSocket.send(packet);

            // 512 bytes, the most a DNS reply over UDP carries.
            byte[] recvBuff = new byte[512];
            DatagramPacket udpPacket = new DatagramPacket(recvBuff, recvBuff.length);
            datagramSocket.receive(udpPacket);
            byte[] responseByteArray = udpPacket.getData();
            if (responseByteArray == null) {
                return;
            }
            ByteReader byteReader = new ByteReader(responseByteArray);

            //检查响应包的ID是否与请求报文的ID一致
            byteReader.seek(0);
            int responseId = byteReader.readUnsignedShort();
            // The ID is rebuilt big-endian from the request bytes so that it compares as an
            // unsigned value with responseId. A reply carrying any other ID is dropped.
            int queryId = ((queryDataPkg[0] & 255) << 8) | (queryDataPkg[1] & 255);
            if (responseId != queryId) {
                return;
            }

            //从响应包中获取Flags段，检查错误码
            byteReader.seek(2);
            flags = byteReader.readUnsignedShort();
            //从响应包中获取Answer段的值，该值表示回答记录数
            byteReader.seek(6);
            int answer = byteReader.readUnsignedShort();
            // The answer count at offset 6 is checked before RCODE. Either an empty answer section
            // or a nonzero error code ends the query with cname unchanged.
            if (answer == 0) {
                return;
            }
            int rCode = getRcode(flags);
            if (rCode != 0) {
                return;
            }

            //解析返回记录，先解析 CNAME
            int answerBytesLen;
            byteReader.seek(hostLength + offset - 56);
            answerBytesLen = byteReader.readUnsignedShort();
            answerBytes = new byte[answerBytesLen];
            System.arraycopy(responseByteArray, hostLength + offset - 54, answerBytes, 0, answerBytesLen);
            // Bytes are signed, so -64 is 0xC0, the first byte of a two-byte pointer. answerOffset
            // is taken from the pointer's second byte.
            int answerType = answerBytes[answerBytes.length - 2];
            int answerOffset = answerBytes[answerBytes.length - 1];

            // When RDATA does not end in a pointer, decodeName is never called and cname stays "".
            // With a pointer, the labels at the pointed offset, up to their ending zero, replace the
            // two pointer bytes before decoding.
            if (answerType == -64) { //11000000
                byteReader.seek(answerOffset);
                int byteLength = 0;
                // Each length byte n advances n + 1 bytes until a zero byte ends the loop. For
                // \7example\3com\0, byteLength goes 8 then 12. The zero is not counted, so the
                // copied name has no final zero and decodeName adds no trailing dot.
                for (int label = byteReader.readUnsignedByte(); label != 0; label = byteReader.readUnsignedByte()) {
                    byteLength += label + 1;
                    byteReader.seek(answerOffset + byteLength);
                }

                byte[] subns = new byte[answerBytes.length - 2 + byteLength];
                System.arraycopy(answerBytes, 0, subns, 0, answerBytes.length - 2);
                System.arraycopy(responseByteArray, answerOffset, subns, answerBytes.length - 2, byteLength);

                // Example: RDATA \3cdn plus a pointer to \7example\3com becomes
                // \3cdn\7example\3com, which decodes to cdn.example.com.
                decodeName(new String(subns));
            }
        } catch (Exception e) {
            DebugLog.log("cname : " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early returns, so the socket is released once the
            // query ends.
            if (datagramSocket != null) {
                datagramSocket.close();
            }
        }
    }

    public String getCname() {
        return cname;
    }

    /**
     * 将带长度前缀的域名解析为用“.”分隔的形式，
     * 例如将“3www7example3com”转变为“www.example.com”
     */
    public final void decodeName(String content) {
        // Each char is read as a length n, and the next n chars are appended. A length that runs
        // past the end throws before cname is assigned, so cname keeps its previous value.
        char[] chars = content.toCharArray();
        String tmp = "";
        int i = 0;
        while (i < chars.length) {
            int start = i + 1;
            char labelLength = chars[i];
            i = start + labelLength;

            for (int s = start; s < i; ++s) {
                tmp = tmp + chars[s];
            }

            if (i != chars.length) {
                tmp = tmp + ".";
            }
        }
        cname = tmp;
    }

    /**
     * 创建DNS查询报文
     */
    public final byte[] buildQuery(String host, short type) {
        byte[] hostBytes;
        byte[] typeBytes;


        //1.初始化DNS首部
        DnsHeader header = new DnsHeader();
        // Indices count from the top bit: 7 sets mask 0x0100, recursion desired.
        header.setFlagBit(7);
        header.setCount((short) 0, (short) 1);  //问题计数为1
        header.setCount((short) 1, (short) 0);  //其他计数均为零
        header.setCount((short) 2, (short) 0);
        header.setCount((short) 3, (short) 0);

        //2.将查询的主机域名加入到DNS报文中
        ShortPair queryInfo = new ShortPair(type, (short) 1);
        hostBytes = encodeName(host).getBytes();
        typeBytes = queryInfo.toBytes();

        // The request is 12 header bytes, the encoded name and 4 type/class bytes, which is
        // hostLength + 18 for an ASCII host without a trailing dot. query's offsets assume this
        // layout.
        return concat(header.toBytes(), hostBytes, typeBytes);
    }

    /**
     * 在创建DNS请求报文时，
     * 需要将主机域名中的各部分之间用“.”隔开转变为各部分前加上各部分的字节大小，
     * 例如将“www.example.com”转变为3www7example3com0
     */
    public final String encodeName(String host) {
        char[] hostArray = new char[host.length() + 2];
        char[] hostChars = (host + ".").toCharArray();

        int mark = 0;
        int k = 0;
        // The appended dot closes the last label like the others. At each dot, i - mark is the
        // label length, written before chars mark to i - 1 are copied; mark then steps past the
        // dot.
        for (int i = 0; i < hostChars.length; i++) {
            if (hostChars[i] == '.') {
                hostArray[k] = (char) (i - mark);
                k++;
            } else {
                continue;
            }
            while (mark < i) {
                hostArray[k] = hostChars[mark];
                k++;
                mark++;
            }
            mark++;
        }
        hostArray[k] = 0;
        return String.valueOf(hostArray);
    }

    /**
     * RCODE is the low four bits of the flag word. For example, flags 0x8183 gives 3.
     */
    public final int getRcode(int flags) {
        return flags & 15;
    }
}
