package com.lordenor.studentend.base;

/**
 * EventBus 消息：a code and a text, e.g. (1, "切换学员") after a student switch.
 */
public class EventBusMessage {
    public int code;
    public String message;

    public EventBusMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
