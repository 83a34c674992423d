/*
 * Part of a small working replacement for the IM client library com.zhangwuji.im, which no
 * registry serves, written from the app's calls alone: one chat message, sent as the body of
 * COMMAND_CHAT_REQ and read back from the server's bodies (and kept by the app) with Gson:
 * {"from", "to", "msgType", "chatType", "fromNick", "fromPhoto", "createTime" (ms), "content",
 *  "extras": {"questionContent", "questionId", "questionNum", "questionType", "classId",
 *  "aTimeLength"}, "read", "unReadCount"}.
 * The app uses msgType 0 text, 1 picture, 2 voice, 5 question card, chatType 2 (one to one);
 * read and unReadCount are the app's own marks on a conversation.
 */
package com.zhangwuji.im.packets;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

public class ChatBody {
    private String from;
    private String to;
    private Integer msgType;
    private Integer chatType;
    private String fromNick;
    private String fromPhoto;
    private Long createTime;
    private String content;
    private Extras extras;
    private boolean read;
    private int unReadCount;

    public ChatBody setFrom(String from) {
        this.from = from;
        return this;
    }

    public ChatBody setTo(String to) {
        this.to = to;
        return this;
    }

    public ChatBody setMsgType(Integer msgType) {
        this.msgType = msgType;
        return this;
    }

    public ChatBody setChatType(Integer chatType) {
        this.chatType = chatType;
        return this;
    }

    public ChatBody setFromNick(String fromNick) {
        this.fromNick = fromNick;
        return this;
    }

    public ChatBody setFromPhoto(String fromPhoto) {
        this.fromPhoto = fromPhoto;
        return this;
    }

    public ChatBody setCreateTime(Long createTime) {
        this.createTime = createTime;
        return this;
    }

    public ChatBody setContent(String content) {
        this.content = content;
        return this;
    }

    public ChatBody setExtras(Extras extras) {
        this.extras = extras;
        return this;
    }

    public ChatBody setRead(boolean read) {
        this.read = read;
        return this;
    }

    public ChatBody setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
        return this;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public String getFromNick() {
        return fromNick;
    }

    public String getFromPhoto() {
        return fromPhoto;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public Extras getExtras() {
        return extras;
    }

    public boolean isRead() {
        return read;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    /** The message as JSON in UTF-8. */
    public byte[] toByte() {
        return new Gson().toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    /** What a message carries besides its content. */
    public static class Extras {
        private String questionContent;
        private String questionId;
        private String questionNum;
        private String questionType;
        private String classId;
        /** A voice message's length in seconds. */
        private int aTimeLength;

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setQuestionNum(String questionNum) {
            this.questionNum = questionNum;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public void setaTimeLength(int aTimeLength) {
            this.aTimeLength = aTimeLength;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getQuestionNum() {
            return questionNum;
        }

        public String getQuestionType() {
            return questionType;
        }

        public int getaTimeLength() {
            return aTimeLength;
        }
    }
}
