/*
 * Data carried when the correction page jumps to Q&A: four h5 fields with getters only, plus a
 * teacher id and name that can be set afterwards.
 */
package com.lordenor.studentend.ui.im.entity;

/**
 * 订正页面 h5 跳转答疑时传来的 JSON（type、id、content、question_no），老师信息由页面自己补上。
 */
public class EventCorrectBean {

    private String type;
    private String id;
    private String content;
    /**
     * 字段名与 h5 的 JSON 键一致，保留下划线
     */
    private String question_no;
    /**
     * These two have setters, unlike the four fields above, so they can be filled in after the
     * object is built.
     */
    private String teacherId;
    private String teacherName;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getQuestion_no() {
        return question_no;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
