/*
 * Response wrapper that adds a CoinBean payload to BaseResult and exposes it through getData.
 */
package com.lordenor.studentend.ui.my.entity;

import com.lordenor.studentend.bean.BaseResult;

public class CoinEntity extends BaseResult {

    public CoinBean data;

    public CoinBean getData() {
        return data;
    }


}
