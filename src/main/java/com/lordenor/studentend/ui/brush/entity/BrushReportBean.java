/*
 * Holds a practice report: a time string, a correct string and the list of answered questions.
 * Each question has its ids, an answer number, a display sort number and a flag string. Every
 * field is a String with only a getter, so nothing in this code sets them.
 */
package com.lordenor.studentend.ui.brush.entity;

import java.util.List;

public class BrushReportBean {
    private String questionTime;
    private String correct;

    private List<BrushCorrect> questionList;

    public String getQuestionTime() {
        return questionTime;
    }

    public String getCorrect() {
        return correct;
    }

    public List<BrushCorrect> getQuestionList() {
        return questionList;
    }

    public static class BrushCorrect {

        private String questionId;
        private String answerId;
        private String answerNo;
        private String sortNum;
        /**
         * BrushReportAdapter reads this value and colours the cell for "0", "1" or "2".
         */
        private String isFlags;

        public String getQuestionId() {
            return questionId;
        }

        public String getAnswerId() {
            return answerId;
        }

        public String getAnswerNo() {
            return answerNo;
        }

        public String getSortNum() {
            return sortNum;
        }

        public String getIsFlags() {
            return isFlags;
        }

    }
}
