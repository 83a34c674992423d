package com.lordenor.studentend.ui.myclass.entity;

/**
 * 课次数据。All fields are Strings, including sortNo, and null until set.
 */
public class DataListBean {

    public String lessonId;
    public String classId;
    public String sortNo;       //第几讲
    public String content;      //课次内容
    public String teacherName;  //主讲老师
    public String classDate;    //上课日期，由 DateUtils 格式化
    public String week;         //星期
    public String classTime;    //上课时间

    public String getLessonId() {
        return lessonId;
    }

    public String getClassId() {
        return classId;
    }

    public String getSortNo() {
        return sortNo;
    }

    public String getContent() {
        return content;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getClassDate() {
        return classDate;
    }

    public String getWeek() {
        return week;
    }

    public String getClassTime() {
        return classTime;
    }
}
