/*
 * Renders one live-session card per LiveListBean. Title, teacher and start date are always set,
 * while the state icon, state label and time range are chosen by the liveState code; DateUtils
 * does all date and time formatting.
 */
package com.lordenor.studentend.ui.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.live.entity.LiveListBean;
import com.lordenor.studentend.utils.DateUtils;

public class LiveListAdapter extends BaseQuickAdapter<LiveListBean, BaseViewHolder> {

    public LiveListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean item) {
        helper.setText(R.id.live_title,item.getLiveTitle());
        // The teacher name follows a fixed speaker label, and string concatenation prints a null
        // name as "null".
        helper.setText(R.id.live_name,"主讲："+item.getTeacherName());
        helper.setText(R.id.live_date, DateUtils.getInstance().getDate(item.getStartTime()));
        // A String switch calls hashCode, so a null liveState throws NullPointerException here.
        // Codes other than "0", "1" or "2" skip the state views entirely and leave them unchanged.
        switch (item.getLiveState()) {
            case "0"://未开始
                helper.setImageResource(R.id.live_list_back,R.mipmap.live_ready);
                helper.setText(R.id.live_list_text,"未开始");
                // All three branches build the same time text: the day, a space, then the
                // formatted start and end times joined by "~". Only the icon and label differ per
                // state.
                helper.setText(R.id.live_time,item.getDay()+" "+DateUtils.getInstance().getTime(item.getStartTime())+"~"+DateUtils.getInstance().getTime(item.getEndTime()));
                break;
            case "1"://直播中
                helper.setImageResource(R.id.live_list_back,R.mipmap.live_playing);
                helper.setText(R.id.live_list_text,"进行中");
                helper.setText(R.id.live_time,item.getDay()+" "+DateUtils.getInstance().getTime(item.getStartTime())+"~"+DateUtils.getInstance().getTime(item.getEndTime()));
                break;
            case "2"://直播结束
                helper.setImageResource(R.id.live_list_back,R.mipmap.live_end);
                helper.setText(R.id.live_list_text,"已结束");
                helper.setText(R.id.live_time,item.getDay()+" "+DateUtils.getInstance().getTime(item.getStartTime())+"~"+DateUtils.getInstance().getTime(item.getEndTime()));
                break;
            default:
                break;
        }
    }



}
