/*
 * Adds one private string, data, to BaseResult, readable only through getData.
 */
package com.lordenor.studentend.ui.correct.entity;

import com.lordenor.studentend.bean.BaseResult;

public class UploadEntity extends BaseResult {
    private String data ;

    public String getData() {
        return data;
    }
}
