/*
 * Holds the detail of one live room as plain fields with getters and setters, including its
 * recordings as PlayBackList objects. No accessor checks or converts anything, so values are
 * stored and returned exactly as given. The recording list feeds LivePlayBackAdapter, which reads
 * each recording's name and creation time.
 */
package com.lordenor.studentend.ui.live.entity;

import java.util.List;

/**
 * Several fields share names with LiveListBean but differ in type. liveType, type, isLong,
 * isAppoint and playback are ints here and Strings there, and classId and sessionId are Object
 * here.
 */
public class LiveDetailBean {

    private String roomId;
    private String teacherId;
    private String teacherCode;
    private String studentCode;
    private String studentUrl;
    /**
     * sessionId is typed Object here while PlayBackList.sessionId is a String, so code comparing a
     * room's session with a recording's must cast or convert first.
     */
    private Object sessionId;
    /**
     * There is no initializer, so this stays null until setPlayBackList is called and readers must
     * check it before iterating.
     */
    private List<PlayBackList> playBackList ;
    private String liveState;//直播状态:0未开始,1进行中，2已结束
    private String liveTitle;
    private Object classId;
    private String teacherName;//教师名称
    private String className;//授课班级名字
    private String startTime;//开始时间
    private String endTime;//结束时间
    private String day;//直播日期
    /**
     * These int flags read as 0 when never set, so a 0 cannot be told apart from a missing value.
     */
    private int liveType;
    private int type;
    private int isLong;
    private int isAppoint;
    private int playback;
    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getLiveState() {
        return liveState;
    }

    public void setLiveState(String liveState) {
        this.liveState = liveState;
    }

    /**
     * Returns the stored list itself, so any change made by one caller is seen by every other
     * holder of this bean.
     */
    public List<PlayBackList> getPlayBackList() {
        return playBackList;
    }

    public void setPlayBackList(List<PlayBackList> playBackList) {
        this.playBackList = playBackList;
    }

    public String getTeacherCode() {
        return teacherCode;
    }

    public void setTeacherCode(String teacherCode) {
        this.teacherCode = teacherCode;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsLong() {
        return isLong;
    }

    public void setIsLong(int isLong) {
        this.isLong = isLong;
    }

    public int getIsAppoint() {
        return isAppoint;
    }

    public void setIsAppoint(int isAppoint) {
        this.isAppoint = isAppoint;
    }

    public int getPlayback() {
        return playback;
    }

    public void setPlayback(int playback) {
        this.playback = playback;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public String getStudentUrl() {
        return studentUrl;
    }

    public void setStudentUrl(String studentUrl) {
        this.studentUrl = studentUrl;
    }

    public Object getSessionId() {
        return sessionId;
    }

    public void setSessionId(Object sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * classId is also typed Object, so callers need a cast or toString before using it as text or
     * as an id.
     */
    public Object getClassId() {
        return classId;
    }

    public void setClassId(Object classId) {
        this.classId = classId;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing LiveDetailBean
     * and must be created through one, as in outer.new PlayBackList().
     */
    public class PlayBackList {
        private String palybackName;
        private String token;
        private String videoId;
        private String createTime;
        private String playbackUrl;
        private String playbackQR;
        private String playbackLength;
        private String sessionId;
        private String roomId;
        private String playbackSize;

        /**
         * LivePlayBackAdapter reads this for each row's name text, and nothing here supplies a
         * fallback when it is null.
         */
        public String getPalybackName() {
            return palybackName;
        }

        public void setPalybackName(String palybackName) {
            this.palybackName = palybackName;
        }

        /**
         * LivePlayBackAdapter passes this String to DateUtils.getDate, so its format must be one
         * that method accepts.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Length and size are kept as Strings, so any arithmetic on them needs parsing first.
         */
        public String getPlaybackLength() {
            return playbackLength;
        }

        public void setPlaybackLength(String playbackLength) {
            this.playbackLength = playbackLength;
        }

        public String getPlaybackQR() {
            return playbackQR;
        }

        public void setPlaybackQR(String playbackQR) {
            this.playbackQR = playbackQR;
        }

        public String getPlaybackSize() {
            return playbackSize;
        }

        public void setPlaybackSize(String playbackSize) {
            this.playbackSize = playbackSize;
        }

        public String getPlaybackUrl() {
            return playbackUrl;
        }

        public void setPlaybackUrl(String playbackUrl) {
            this.playbackUrl = playbackUrl;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }
    }
}
