/*
 * Response wrapper whose payload maps string keys to lists of book options.
 */
package com.lordenor.studentend.ui.brush.entity;

import com.lordenor.studentend.bean.BaseResult;

import java.util.List;
import java.util.Map;

public class BrushBookEntity extends BaseResult {
    private Map<String, List<BrushBookBean>> data;

    public Map<String, List<BrushBookBean>> getData() {
        return data;
    }
}
