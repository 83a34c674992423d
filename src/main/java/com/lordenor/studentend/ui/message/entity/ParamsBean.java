package com.lordenor.studentend.ui.message.entity;

/**
 * Flat holder of twenty-one String fields with identifiers, names and times. No field is typed as
 * a number or a date, so callers get raw strings.
 */
public class ParamsBean {
    public String teacherId;
    public String courseUnitId;
    public String beginTime;
    public String roomId;
    public String correctId;
    public String lessonId;
    public String classTime;
    public String lessonName;
    public String studentId;
    public String liveTime;
    public String studentCode;
    public String week;
    public String teacherCode;
    public String className;
    public String type;
    public String sortNum;
    public String courseName;
    public String questionId;
    public String classId;
    public String detailId;
    public String studentName;
}
