/*
 * Binds each DataListBean to the title, teacher, date and time views of a row, using the same text
 * building as ClassListAdapter.
 */
package com.lordenor.studentend.ui.myclass.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.myclass.entity.DataListBean;
import com.lordenor.studentend.utils.DateUtils;

/**
 * 已经完成的课程
 */

public class EndClassAdapter extends BaseQuickAdapter<DataListBean,BaseViewHolder> {
    public EndClassAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

        // Joins the lesson number and the content, so sortNo 5 with "Quiz" gives "第5讲 Quiz".
        helper.setText(R.id.class_title,"第"+item.getSortNo()+"讲 "+item.getContent());
        helper.setText(R.id.class_name,"主讲："+item.getTeacherName());

        helper.setText(R.id.class_date, DateUtils.getInstance().getDate(item.getClassDate()));
        // Joins weekday and time with one space, so "周三" and "10:00" give "周三 10:00".
        helper.setText(R.id.class_time,item.getWeek()+" "+item.getClassTime());
    }
}
