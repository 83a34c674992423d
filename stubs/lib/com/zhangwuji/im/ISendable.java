/*
 * Part of a small working replacement for the IM client library com.zhangwuji.im, which no
 * registry serves, written from the app's calls alone: something the connection can send.
 */
package com.zhangwuji.im;

public interface ISendable {
    /** The bytes that go on the wire (one frame, see {@link TcpPacket}). */
    byte[] parse();
}
