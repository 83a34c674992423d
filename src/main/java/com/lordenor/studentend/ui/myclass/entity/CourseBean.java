/*
 * Holds one course file or paper record. Every field is a public String, readable directly or
 * through its getter, and ClassDetailAdapter reads only name and fileName.
 */
package com.lordenor.studentend.ui.myclass.entity;

public class CourseBean {

    public String paperNo;
    public String paperType;
    public String paperTypeId;
    public String createTime;
    public String name;
    public String operator;
    public String modifyUser;
    /**
     * ClassDetailAdapter runs extension checks on this value, so it should be non-null whenever
     * rows are shown at a position other than 2.
     */
    public String fileName;
    public String modifyTime;
    /**
     * Sizes and counts such as fileCapacity and questionCount are Strings too, so numeric use
     * needs parsing and a check for null or non-numeric text.
     */
    public String fileCapacity;
    public String fileUrl;
    public String id;
    public String fileType;
    public String questionCount;

    public String getQuestionCount() {
        return questionCount;
    }

    public String getPaperType() {
        return paperType;
    }

    public String getPaperTypeId() {
        return paperTypeId;
    }

    public String getPaperNo() {
        return paperNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public String getOperator() {
        return operator;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    public String getFileName() {
        return fileName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getFileCapacity() {
        return fileCapacity;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
        return id;
    }

    public String getFileType() {
        return fileType;
    }
}
