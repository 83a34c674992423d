/*
 * Part of a small working replacement for the IM client library com.zhangwuji.im, which no
 * registry serves, written from the app's calls alone: the body of COMMAND_GET_MESSAGE_RESP,
 * {"code", "msg", "command", "type", "data": {"userId", "friends": {peerId: [ChatBody, ...]}}}.
 * type is the type of the MessageReqBody it answers: 0 the offline messages (every peer that
 * wrote, its messages oldest first), 1 a page of history (the one peer asked about, the page's
 * messages oldest first; an empty list past the oldest).
 */
package com.zhangwuji.im.packets;

import java.util.List;
import java.util.Map;

public class UserMessageData {
    private Integer code;
    private String msg;
    private String command;
    private Integer type;
    private Data data;

    /** 0 for the answer to an offline-message request, 1 for a history page. */
    public Integer getType() {
        return type;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String userId;
        private Map<String, List<ChatBody>> friends;

        public Map<String, List<ChatBody>> getFriends() {
            return friends;
        }
    }
}
