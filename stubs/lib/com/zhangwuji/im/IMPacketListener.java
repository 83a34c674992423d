/*
 * Part of a small working replacement for the IM client library com.zhangwuji.im, which no
 * registry serves, written from the app's calls alone: the receiver of what the server sends.
 */
package com.zhangwuji.im;

import com.zhangwuji.im.packets.Command;

public interface IMPacketListener {
    /**
     * Called on the connection's reader thread for every packet that arrives; body is the
     * packet's JSON text (see the bodies in {@link com.zhangwuji.im.packets}).
     */
    void onPacket(Command command, String body);
}
