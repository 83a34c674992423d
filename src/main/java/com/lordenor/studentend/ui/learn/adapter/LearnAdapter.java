/*
 * Fills one list row per LearnBean with the class name, a report title chosen by paper type, and
 * the creation time string.
 */
package com.lordenor.studentend.ui.learn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.learn.entity.LearnBean;

public class LearnAdapter extends BaseQuickAdapter<LearnBean, BaseViewHolder> {

    public LearnAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LearnBean item) {
        helper.setText(R.id.tv_name,item.getClassName());
        // Values "1" and "2" each append their own fixed suffix to the course unit name. Any other
        // value, such as "3", gets the third suffix.
        if (item.getPaperTypeId().equals("1")){
            helper.setText(R.id.tv_detail,item.getCourseUnitName()+"课前测学情报告");
        }else if (item.getPaperTypeId().equals("2")) {
            helper.setText(R.id.tv_detail, item.getCourseUnitName() + "课中测学情报告");
        }else {
            helper.setText(R.id.tv_detail, item.getCourseUnitName() + "班级结课报告");
        }
        helper.setText(R.id.tv_time,item.getCreateTimeStr());
    }
}
