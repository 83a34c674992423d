/*
 * Part of a small working replacement for the IM client library com.zhangwuji.im, which no
 * registry serves, written from the app's calls alone: the packets' commands. A frame carries the
 * command by its name (see com.zhangwuji.im.TcpPacket); the bodies are JSON:
 *
 *   COMMAND_STUDENT_LOGIN_REQ  a student logs in: LoginReqBody {"loginname": studentId, "password"}
 *   COMMAND_LOGIN_REQ          a teacher logs in, the same LoginReqBody with the teacher's id
 *   COMMAND_LOGIN_RESP         {"code": 0 or 1, "msg", "command", "data": {"userId"}}
 *   COMMAND_CHAT_REQ           to the server: a ChatBody (from me, to the peer);
 *                              from the server, a chat that arrives: a MessageRespBody whose data
 *                              is the ChatBody
 *   COMMAND_CHAT_RESP          the answer to the sender: a MessageRespBody whose data is the chat
 *                              as kept (code 1 and msg when it was not taken)
 *   COMMAND_GET_MESSAGE_REQ    a MessageReqBody: type 0 asks for the offline messages, type 1 for
 *                              a page of history with one peer
 *   COMMAND_GET_MESSAGE_RESP   a UserMessageData: its type says which request it answers, its
 *                              data.friends maps each peer's id to the messages, oldest first
 *
 * code 0 means done; code 1 means refused, msg tells why.
 */
package com.zhangwuji.im.packets;

public enum Command {
    COMMAND_LOGIN_REQ,
    COMMAND_STUDENT_LOGIN_REQ,
    COMMAND_LOGIN_RESP,
    COMMAND_CHAT_REQ,
    COMMAND_CHAT_RESP,
    COMMAND_GET_MESSAGE_REQ,
    COMMAND_GET_MESSAGE_RESP
}
