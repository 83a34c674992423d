/*
 * Holds one entry of the live list as String fields, all public and with getters but no setters.
 * It is the row type that LiveListAdapter renders.
 */
package com.lordenor.studentend.ui.live.entity;

/**
 * Every value is a String, the numeric flags included, and any unset field reads as null.
 */
public class LiveListBean {

    /**
     * LiveListAdapter switches on this code and handles "0", "1" and "2", which LiveDetailBean's
     * note maps to not started, in progress and ended.
     */
    public String liveState;
    public String liveTitle;
    public String type;
    public String classId;
    public String teacherId;
    public String liveType;
    public String playback;
    public String roomId;
    /**
     * LiveListAdapter formats startTime and endTime with DateUtils, and startTime supplies both
     * the date text and the first time of the range.
     */
    public String startTime;
    public String endTime;
    public String studentCode;
    public String studentUrl;
    public String sessionId;
    public String className;
    public String teacherName;
    public String day;
    public String isLong;
    public String isAppoint;

    public String getType() {
        return type;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getLiveState() {
        return liveState;
    }

    public String getIsLong() {
        return isLong;
    }

    public String getIsAppoint() {
        return isAppoint;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPlayback() {
        return playback;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public String getStudentUrl() {
        return studentUrl;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getClassId() {
        return classId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getClassName() {
        return className;
    }

    public String getDay() {
        return day;
    }
}
