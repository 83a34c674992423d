/*
 * Response wrapper whose payload is a list of chapter group beans.
 */
package com.lordenor.studentend.ui.brush.entity;

import com.lordenor.studentend.bean.BaseResult;

import java.util.List;

public class BrushQueEntity extends BaseResult {

    private List<BrushQueBean> data;

    public List<BrushQueBean> getData() {
        return data;
    }
}
