/*
 * Overview payload with four MessageBean lists, lesson, liveStu, correct and analysis, each paired
 * with a count kept as a String rather than a number.
 */
package com.lordenor.studentend.ui.message.entity;

import java.util.List;

public class FirstMessageBean {
    public List<MessageBean> lesson;
    public String lessonCount;
    public List<MessageBean> liveStu;
    public String liveStuCount;
    public List<MessageBean> correct;
    public String correctCount;
    public List<MessageBean> analysis;
    public String analysisCount;
}
