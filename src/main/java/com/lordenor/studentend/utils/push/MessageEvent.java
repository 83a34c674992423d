package com.lordenor.studentend.utils.push;

/**
 * 推送消息到达：tells the screens that show the unread count to ask for it again.
 */
public class MessageEvent {
}
