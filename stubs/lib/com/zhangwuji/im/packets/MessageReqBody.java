/*
 * Part of a small working replacement for the IM client library com.zhangwuji.im, which no
 * registry serves, written from the app's calls alone: the body of COMMAND_GET_MESSAGE_REQ.
 *
 *   type 0: {"type": 0, "userId": me}: everything kept for me while I was offline (the server
 *           then forgets it);
 *   type 1: {"type": 1, "userId": me, "fromUserId": the peer, "offset", "count"}: a page of the
 *           history with the peer. offset is how many of the newest messages the client already
 *           holds (0 on opening the chat, then the size of its list), count the page's size; so
 *           offset 0 answers the newest page and each next offset the page before it.
 */
package com.zhangwuji.im.packets;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

public class MessageReqBody {
    private Integer type;
    private String userId;
    private String fromUserId;
    private Integer offset;
    private Integer count;

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /** The body as JSON in UTF-8. */
    public byte[] toByte() {
        return new Gson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }
}
