/*
 * Binds replay rows from ReplayEntity list items, showing the lesson texts and then either a
 * replay button or a no-replay text, depending on whether a playback URL exists.
 */
package com.lordenor.studentend.ui.live.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.live.entity.ReplayEntity;

import java.util.List;

public class ReplayAdapter extends BaseQuickAdapter<ReplayEntity.DataBean.ListBean, BaseViewHolder> {


    public ReplayAdapter(int layoutResId, List<ReplayEntity.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplayEntity.DataBean.ListBean item) {
        // Registering the button as a child click target lets the adapter's item-child-click
        // listener receive taps on it, and this is redone on every bind.
        helper.addOnClickListener(R.id.btn_replay);
        helper.setText(R.id.liveTitle, item.getLiveTitle());
        helper.setText(R.id.subjectName, item.getSubjectName());
        helper.setText(R.id.className, item.getClassName());
        helper.setText(R.id.liveDate, item.getLiveDate());
        helper.setText(R.id.week, item.getWeek());
        helper.setText(R.id.timeRange, item.getTimeRange());
        // TextUtils.isEmpty treats both null and "" as no recording, which hides the button and
        // shows the no-replay text. The else branch reverses both, so a recycled row never keeps
        // the previous item's visibility.
        if(TextUtils.isEmpty(item.getPlayBackUrl())){
            helper.setGone(R.id.btn_replay,false);
            helper.setGone(R.id.text_noReplay,true);
        }else {
            helper.setGone(R.id.btn_replay,true);
            helper.setGone(R.id.text_noReplay,false);
        }
    }
}
