/*
 * Fills one row of the conversation list from a ChatBody: sender nick and avatar, a formatted
 * time, an unread count and a one-line preview chosen by message type.
 */
package com.lordenor.studentend.ui.im.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lordenor.studentend.R;
import com.lordenor.studentend.utils.DateUtils;
import com.zhangwuji.im.packets.ChatBody;

import java.util.List;

public class ConversationAdapter extends BaseQuickAdapter<ChatBody, BaseViewHolder> {

    public ConversationAdapter(int layoutResId, List<ChatBody> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatBody item) {

        helper.setText(R.id.tv_name, item.getFromNick());

        Glide.with(mContext).load(item.getFromPhoto()).placeholder(R.mipmap.head).into((ImageView) helper.getView(R.id.im_avatar));

        //是否已读
        helper.setGone(R.id.im_indicator, item.isRead());

        // createTime is unboxed with longValue, so each item needs a non-null time.
        helper.setText(R.id.tv_time, DateUtils.getInstance().timeStamp2Date(item.getCreateTime().longValue()));

        //未读数量
        helper.setText(R.id.tv_count, item.getUnReadCount() < 99 ? item.getUnReadCount() + "" : "99+");

        // Counts below 99 show as the number and 99 or more as 99+ (98 gives 98, 150 gives 99+);
        // both the count and the indicator are visible only while isRead is true.
        helper.setGone(R.id.tv_count, item.isRead());

        int msgType = item.getMsgType();

        // Only types 0, 1, 2 and 5 write tv_detail; image, voice and question rows show a
        // bracketed label rather than their content.
        switch (msgType) {
            case 0:
                //文本
                helper.setText(R.id.tv_detail, item.getContent());
                break;
            case 1:
                //图片
                helper.setText(R.id.tv_detail, "[图片]");
                break;
            case 2:
                //语音
                helper.setText(R.id.tv_detail, "[语音]");
                break;
            case 5:
                //试题
                helper.setText(R.id.tv_detail, "[试题]");
                break;
        }
    }
}
