/*
 * Holds one teacher's four string fields, each with a getter and no setter, so this class itself
 * never changes them.
 */
package com.lordenor.studentend.ui.im.entity;

/**
 * 老师列表中的一位老师。id、name、classId 作为 teacherId、teacherName、groupId 传给 ChatActivity。
 */
public class TeacherBean {

    private String id;          //老师id
    private String name;        //老师姓名
    private String photo;       //头像地址
    private String classId;     //班级id，聊天时作为群组id

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getClassId() {
        return classId;
    }
}
