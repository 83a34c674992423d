/*
 * Response wrapper whose payload is a single String, exposed only through getData.
 */
package com.lordenor.studentend.ui.myclass.entity;

import com.lordenor.studentend.bean.BaseResult;

/**
 * 上传的实体对象
 */

public class SendStateEntity extends BaseResult {

    private String data;

    public String getData() {
        return data;
    }
}
