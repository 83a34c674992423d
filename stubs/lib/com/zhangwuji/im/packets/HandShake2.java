/*
 * Part of a small working replacement for the IM client library com.zhangwuji.im, which no
 * registry serves, written from the app's calls alone: a packet as the connection sends it.
 */
package com.zhangwuji.im.packets;

import com.zhangwuji.im.ISendable;
import com.zhangwuji.im.TcpPacket;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class HandShake2 implements ISendable {
    private final TcpPacket packet;

    public HandShake2(TcpPacket packet) {
        this.packet = packet;
    }

    /** The packet's frame (format in {@link TcpPacket}). */
    @Override
    public byte[] parse() {
        byte[] name = packet.getCommand().name().getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(7 + name.length + packet.getBody().length);
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeByte('Z');
            out.writeByte('I');
            out.writeByte(name.length);
            out.write(name);
            out.writeInt(packet.getBody().length);
            out.write(packet.getBody());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
