/*
 * Binds each HistoryClassBean to one row of a BaseQuickAdapter list, filling a title, a lecturer
 * label and a date range from the bean's getters.
 */
package com.lordenor.studentend.ui.learn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.learn.entity.HistoryClassBean;

public class ClassAdapter extends BaseQuickAdapter<HistoryClassBean, BaseViewHolder> {

    public ClassAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HistoryClassBean item) {
        helper.setText(R.id.title,item.getName());
        helper.setText(R.id.name,"主讲："+item.getTeacherName());
        // Start and end strings are joined by "~" with no spaces; a null value shows as the word
        // null, because Java string concatenation prints null that way.
        helper.setText(R.id.time,item.getStartDateStr()+"~"+item.getEndDateStr());
    }
}
