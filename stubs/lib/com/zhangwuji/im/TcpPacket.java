/*
 * Part of a small working replacement for the IM client library com.zhangwuji.im, which no
 * registry serves, written from the app's calls alone: one packet, a command and its body.
 *
 * Wire format (this replacement's own), one frame per packet, in both directions:
 *   2 bytes  'Z' 'I'
 *   1 byte   n, the length of the command's name
 *   n bytes  the command's name in ASCII, e.g. COMMAND_CHAT_REQ
 *   4 bytes  m, the length of the body (big-endian)
 *   m bytes  the body, JSON in UTF-8
 */
package com.zhangwuji.im;

import com.zhangwuji.im.packets.Command;

public class TcpPacket {
    private final Command command;
    private final byte[] body;

    public TcpPacket(Command command, byte[] body) {
        this.command = command;
        this.body = body == null ? new byte[0] : body;
    }

    public Command getCommand() {
        return command;
    }

    public byte[] getBody() {
        return body;
    }
}
