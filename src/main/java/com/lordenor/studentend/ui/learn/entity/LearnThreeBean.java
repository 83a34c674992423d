/*
 * Holds one paper's score summary as strings. It is the data type of all three web report
 * responses, so those screens read the same fields.
 */
package com.lordenor.studentend.ui.learn.entity;

public class LearnThreeBean {

    /**
     * 试卷名称
     */
    public String paperName;

    /**
     * 总分数
     */
    public String paperSumScore;

    /**
     * 当前分数
     */
    public String score;

    /**
     * 题目数量
     */
    public String textCount;

    /**
     * 班级名称
     */
    public String className;

    public String getPaperName() {
        return paperName;
    }

    public String getPaperSumScore() {
        return paperSumScore;
    }

    public String getScore() {
        return score;
    }

    public String getTextCount() {
        return textCount;
    }

    public String getClassName() {
        return className;
    }
}
