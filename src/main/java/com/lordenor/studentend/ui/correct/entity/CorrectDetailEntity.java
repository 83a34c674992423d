/*
 * Adds the list of CorrectDetailBean records under data to BaseResult; data stays null unless
 * filled.
 */
package com.lordenor.studentend.ui.correct.entity;

import com.lordenor.studentend.bean.BaseResult;

import java.util.List;

/**
 *
 * 订正结果
 */
public class CorrectDetailEntity extends BaseResult {

    public List<CorrectDetailBean> data;

    public List<CorrectDetailBean> getData() {
        return data;
    }
}
