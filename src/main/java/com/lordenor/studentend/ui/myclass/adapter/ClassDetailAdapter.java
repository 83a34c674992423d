/*
 * Binds CourseBean rows into one text view, choosing the field shown and its color from a position
 * value the caller sets. The hosting screen sets currentPos on the adapter. convert reads it for
 * every row it binds, so a later change only affects rows bound after it.
 */
package com.lordenor.studentend.ui.myclass.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.myclass.entity.CourseBean;

/**
 * 课程详情页面的适配器
 */

public class ClassDetailAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {


    /**
     * Picks what each row shows: 2 shows the item name, and any other value shows the file name.
     */
    private int currentPos;
    private Context mContext;

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ClassDetailAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mContext = context;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseBean item) {
        if (getCurrentPos() == 2) {
            holder.setText(R.id.name, item.getName());
        } else {
            holder.setText(R.id.name, item.getFileName());
            // swf/avi 文件使用不同的文字颜色
            if (item.getFileName().endsWith("swf") || item.getFileName().endsWith("avi")) {
                holder.setTextColor(R.id.name, mContext.getResources().getColor(R.color.score_item_text));
            } else {

                holder.setTextColor(R.id.name, mContext.getResources().getColor(R.color.password_title));
            }
        }


    }
}
