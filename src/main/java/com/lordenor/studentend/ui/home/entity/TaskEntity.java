/*
 * Models the response behind the home screen's task panel. Data holds three optional parts: a
 * micro lesson, a correction assignment and a live session. The home fragment treats a null part
 * as no task of that kind. Every value, including times, order numbers and states, is kept as the
 * string received, and each getter returns its field unchanged.
 */
package com.lordenor.studentend.ui.home.entity;

import com.lordenor.studentend.bean.BaseResult;

public class TaskEntity extends BaseResult {

    private TaskData data;

    public TaskData getData() {
        return data;
    }

    /**
     * Groups the three task kinds. Any of micLesson, correct and live may be null, and each is
     * checked separately before use.
     */
    public class TaskData {
        public TaskLesson micLesson;

        public TaskCorrect correct;

        public TaskLive live;


        public TaskLesson getMicLesson() {
            return micLesson;
        }

        public TaskCorrect getCorrect() {
            return correct;
        }

        public TaskLive getLive() {
            return live;
        }

        /**
         * A live session. The home fragment formats startTime and endTime through DateUtils, and
         * passes roomId, studentCode, teacherName, type, liveState and day to the live detail
         * screen.
         */
        public class TaskLive {
            public String startTime;
            public String endTime;
            public String type;
            public String teacherName;
            public String roomId;
            public String studentUrl;
            public String studentCode;
            public String liveState;
            public String liveTitle;
            public String day;

            public String getType() {
                return type;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getLiveTitle() {
                return liveTitle;
            }

            public String getLiveState() {
                return liveState;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getStudentCode() {
                return studentCode;
            }

            public String getStudentUrl() {
                return studentUrl;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getDay() {
                return day;
            }
        }

        /**
         * A correction assignment. sortNum is shown as the lesson number, and lessonId with
         * classId open the correction screen.
         */
        public class TaskCorrect {
            public String lessonId;
            public String classId;
            public String lessonName;
            /**
             * Called sortNum here but sortNo in TaskLesson; both fill the same 第N讲 lesson label,
             * so renaming one does not rename the other.
             */
            public String sortNum;

            public String getClassId() {
                return classId;
            }

            public String getLessonId() {
                return lessonId;
            }

            public String getLessonName() {
                return lessonName;
            }

            public String getSortNum() {
                return sortNum;
            }
        }

        /**
         * A micro lesson task. The fragment shows sortNo, builds a video title from sortNo and
         * content, and forwards lessonId and classId to the video screen.
         */
        public class TaskLesson {
            public String week;
            public String classTime;
            public String sortNo;
            public String courseName;
            public String courseId;
            public String content;
            public String lessonId;
            public String classId;
            public String className;
            public String teacherId;
            public String teacherName;


            public String getSortNo() {
                return sortNo;
            }

            public String getWeek() {
                return week;
            }

            public String getClassTime() {
                return classTime;
            }

            public String getCourseId() {
                return courseId;
            }

            public String getClassId() {
                return classId;
            }

            public String getClassName() {
                return className;
            }

            public String getTeacherId() {
                return teacherId;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getLessonId() {
                return lessonId;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
