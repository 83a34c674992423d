/*
 * Part of a small working replacement for the IM client library com.zhangwuji.im, which no
 * registry serves, written from the app's calls alone: the server's body for one chat,
 * {"code", "msg", "command", "data": ChatBody}: a chat that arrives (COMMAND_CHAT_REQ) or the
 * answer to one sent (COMMAND_CHAT_RESP).
 */
package com.zhangwuji.im.packets;

public class MessageRespBody {
    private Integer code;
    private String msg;
    private String command;
    private ChatBody data;

    public ChatBody getData() {
        return data;
    }
}
