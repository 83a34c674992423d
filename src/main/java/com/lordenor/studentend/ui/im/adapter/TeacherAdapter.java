/*
 * Shows each teacher as a name plus an avatar loaded with Glide, with the head image as
 * placeholder until the photo loads.
 */
package com.lordenor.studentend.ui.im.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.im.entity.TeacherBean;

public class TeacherAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {

    /**
     * No list is passed here, so rows come from data given to the adapter afterwards.
     */
    public TeacherAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {
        helper.setText(R.id.tv_name, item.getName());
        Glide.with(mContext).load(item.getPhoto()).placeholder(R.mipmap.head)
                .into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
