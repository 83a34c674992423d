/*
 * Holds one correction detail record, with every server value kept as a String. Only select and
 * isPlaying have setters, and both start false. The other fields are public, but they also have
 * getters, so readers can use either.
 */
package com.lordenor.studentend.ui.correct.entity;

/**
 *
 * 订正详情
 */
public class CorrectDetailBean {

    public String correctId;
    public String correctState;
    public String detailId;
    public String correctVideo;
    public String tags;
    public String reward;
    public String evaluate;
    public String evaluateVoice;
    /**
     * Counts and lengths stay text; any parsing to numbers is left to the reader.
     */
    public String voiceLength;
    public String count;
    public boolean select = false ;
    public boolean isPlaying;

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public String getCorrectId() {
        return correctId;
    }

    public String getCorrectState() {
        return correctState;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getCorrectVideo() {
        return correctVideo;
    }

    public String getTags() {
        return tags;
    }

    public String getReward() {
        return reward;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public String getEvaluateVoice() {
        return evaluateVoice;
    }

    public String getVoiceLength() {
        return voiceLength;
    }

    public String getCount() {
        return count;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
