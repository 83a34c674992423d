/*
 * Plain holder for one learning-report row, read by LearnAdapter. Its private fields have getters
 * and no setters, so they are filled from outside the shown methods, and any field that is never
 * filled reads as null.
 */
package com.lordenor.studentend.ui.learn.entity;

public class LearnBean {

    private String studentId;
    private String studentName;
    private String courseUnitId;
    private String courseUnitName;
    /**
     * Kept as a string; LearnAdapter compares it with "1" and "2" to pick the report label.
     */
    private String paperTypeId;
    private String classId;
    private String className;
    private String createTimeStr;

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getCourseUnitId() {
        return courseUnitId;
    }

    public String getCourseUnitName() {
        return courseUnitName;
    }

    public String getPaperTypeId() {
        return paperTypeId;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }
}
