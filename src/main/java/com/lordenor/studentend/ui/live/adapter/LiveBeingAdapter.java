/*
 * Binds a sectioned list of live entries. The library calls convertHead for header rows and
 * convert for ordinary rows, and each call fills the row's views from one LiveBean.ListBean.
 */
package com.lordenor.studentend.ui.live.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.live.entity.LiveBean;

import java.util.List;

public class LiveBeingAdapter extends BaseSectionQuickAdapter<LiveBean.ListBean, BaseViewHolder> {

    public LiveBeingAdapter(int layoutResId, int sectionHeadResId, List<LiveBean.ListBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, LiveBean.ListBean item) {
        // Header rows show two texts, the raw header field and getHeaderText(), and an image
        // resource id taken from getHeaderIgId().
        helper.setText(R.id.text_no1,item.header);
        helper.setText(R.id.text_no,item.getHeaderText());
        helper.setImageResource(R.id.live_n,item.getHeaderIgId());
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveBean.ListBean item) {
        // Each value is set as given, with no formatting, so the item's strings must already be
        // ready for display.
        helper.setText(R.id.liveTitle_being,item.getLiveTitle());
        helper.setText(R.id.subjectName_being,item.getSubjectName());
        helper.setText(R.id.className_being,item.getClassName());
        helper.setText(R.id.liveDate_being,item.getLiveDate());
        helper.setText(R.id.week_being,item.getWeek());
        helper.setText(R.id.timeRange_being,item.getTimeRange());

    }


}
