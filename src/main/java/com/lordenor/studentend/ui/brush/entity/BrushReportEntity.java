/*
 * Response wrapper that carries one report bean as its payload.
 */
package com.lordenor.studentend.ui.brush.entity;

import com.lordenor.studentend.bean.BaseResult;

public class BrushReportEntity extends BaseResult {
    private BrushReportBean data;

    public BrushReportBean getData() {
        return data;
    }
}
