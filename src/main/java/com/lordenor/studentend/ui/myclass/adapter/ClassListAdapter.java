/*
 * Binds each DataListBean to four text views of a lesson row: title, teacher, date, and weekday
 * with time.
 */
package com.lordenor.studentend.ui.myclass.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.myclass.entity.DataListBean;
import com.lordenor.studentend.utils.DateUtils;

/**
 *正在上的课程
 */

public class ClassListAdapter extends BaseQuickAdapter<DataListBean,BaseViewHolder> {
    public ClassListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {


        // Example: sortNo 3 with content "Review" produces "第3讲 Review". A null value would print
        // as "null".
        helper.setText(R.id.class_title,"第"+item.getSortNo()+"讲 "+item.getContent());
        helper.setText(R.id.class_name,"主讲："+item.getTeacherName());

        // The raw classDate is formatted by DateUtils before display.
        helper.setText(R.id.class_date, DateUtils.getInstance().getDate(item.getClassDate()));
        helper.setText(R.id.class_time,item.getWeek()+" "+item.getClassTime());
    }
}
