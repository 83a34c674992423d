/*
 * Lists the recordings of a live session, one row per LiveDetailBean.PlayBackList, showing each
 * recording's name and its creation time formatted by DateUtils.getDate.
 */
package com.lordenor.studentend.ui.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.live.entity.LiveDetailBean;
import com.lordenor.studentend.utils.DateUtils;

public class LivePlayBackAdapter extends BaseQuickAdapter<LiveDetailBean.PlayBackList, BaseViewHolder> {

    public LivePlayBackAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDetailBean.PlayBackList item) {
        // No state or visibility is set, so binding a row only changes these two texts.
        helper.setText(R.id.name,item.getPalybackName());
        helper.setText(R.id.time, DateUtils.getInstance().getDate(item.getCreateTime()));
    }
}
