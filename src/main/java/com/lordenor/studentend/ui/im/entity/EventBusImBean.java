/*
 * Carries one IM event over EventBus: a command string that the conversation list switches on, a
 * status string it checks for "offlineMsg", and a JSON content payload, all set by the constructor
 * and changeable through setters.
 */
package com.lordenor.studentend.ui.im.entity;

public class EventBusImBean {

    private String command;

    private String imStatus;

    private String content;

    public EventBusImBean(String command, String imStatus, String content) {
        this.command = command;
        this.imStatus = imStatus;
        this.content = content;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getImStatus() {
        return imStatus;
    }

    public void setImStatus(String imStatus) {
        this.imStatus = imStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
