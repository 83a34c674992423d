/*
 * Carries a SignBean as data for the getSign requests of both contracts.
 */
package com.lordenor.studentend.ui.live.entity;

import com.lordenor.studentend.bean.BaseResult;

public class SignEntity extends BaseResult {

    public SignBean data;

    public SignBean getData() {
        return data;
    }
}
