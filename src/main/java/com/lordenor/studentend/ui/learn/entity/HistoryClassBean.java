package com.lordenor.studentend.ui.learn.entity;

/**
 * One class in a HistoryData page. id is passed on as the classId extra; the dates arrive as
 * display text.
 */
public class HistoryClassBean {

    private String id;
    private String name;
    private String teacherName;
    private String startDateStr;
    private String endDateStr;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    public String getEndDateStr() {
        return endDateStr;
    }
}
