/*
 * Renders each answered question of a report as a numbered cell whose background comes from its
 * flag string: "0" is green, "1" is red and "2" is gray.
 */
package com.lordenor.studentend.ui.brush.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.brush.entity.BrushReportBean;

import java.util.List;

public class BrushReportAdapter extends BaseQuickAdapter<BrushReportBean.BrushCorrect, BaseViewHolder> {
    public BrushReportAdapter(int layoutResId, List<BrushReportBean.BrushCorrect> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrushReportBean.BrushCorrect item) {
        // getSortNum() returns a String, so setText shows it as text rather than treating it as a
        // resource id.
        helper.setText(R.id.tv_count, item.getSortNum());

        // A switch on a null String throws NullPointerException. A value other than "0", "1" or
        // "2" sets no background.
        switch (item.getIsFlags()) {
            case "0":
                helper.setBackgroundRes(R.id.tv_count, R.drawable.bac_brush_report_green);
                break;
            case "1":
                helper.setBackgroundRes(R.id.tv_count, R.drawable.bac_brush_report_red);
                break;
            case "2":
                helper.setBackgroundRes(R.id.tv_count, R.drawable.bac_brush_report_gray);
                break;
        }
    }
}
