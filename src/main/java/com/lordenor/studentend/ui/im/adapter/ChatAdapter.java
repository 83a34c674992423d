/*
 * Renders a chat conversation as a multi-layout list: a delegate picks one of seven registered
 * layouts from each message's type and whether its sender matches the stored student id, and
 * convert then fills the name, avatar, body and time divider of that layout. The constructor keeps
 * the same list it passes to the base adapter in mList, so convert can read the previous message
 * to decide whether to show the time. Every type code the delegate returns must be registered to a
 * layout in the constructor, and convert's branches must match the views of the layout chosen for
 * each msgType.
 */
package com.lordenor.studentend.ui.im.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.im.util.DateUtils;
import com.lordenor.studentend.ui.im.widget.ImVoiceView;
import com.lordenor.studentend.utils.SPUtils;
import com.zhangwuji.im.packets.ChatBody;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<ChatBody, BaseViewHolder> {

    /**
     * Same list instance as the adapter's data; convert reads the entry at the previous adapter
     * position from it to compare creation times.
     */
    private List<ChatBody> mList = new ArrayList<>();

    /**
     * View type codes returned by getItemType; each code the delegate can return is bound to a
     * layout at the end of the constructor.
     */
    private final static int TYPE_SEND_TEXT = 0x0001;
    private final static int TYPE_RECEIVE_TEXT = 0x0002;
    private final static int TYPE_SEND_IMAGE = 0x0003;
    private final static int TYPE_RECEIVE_IMAGE = 0x0004;
    private final static int TYPE_SEND_CORRECT = 0x0005;
    private final static int TYPE_RECEIVE_CORRECT = 0x0006;
    private final static int TYPE_SEND_FILE = 0x0007;
    private final static int TYPE_RECEIVE_FILE = 0x0008;
    private final static int TYPE_SEND_AUDIO = 0x0009;
    private final static int TYPE_RECEIVE_AUDIO = 10;

    /**
     * Layout resources for the registered view types; question messages use the sent-question
     * layout whatever the direction.
     */
    private final static int SEND_TEXT = R.layout.im_send_text;
    private final static int RECEIVED_TEXT = R.layout.im_received_text;
    private final static int SEND_PICTURE = R.layout.im_send_picture;
    private final static int RECEIVED_PICTURE = R.layout.im_received_picture;
    private final static int SEND_CORRECT = R.layout.im_send_correct;
    private final static int SEND_VOICE = R.layout.im_send_voice;
    private final static int RECEIVED_VOICE = R.layout.im_received_voice;

    public ChatAdapter(List<ChatBody> list) {
        super(list);
        mList = list;

        //多布局使用
        setMultiTypeDelegate(new MultiTypeDelegate<ChatBody>() {
            @Override
            protected int getItemType(ChatBody entity) {
                //根据数据entity返回viewType

                int msgType = entity.getMsgType();
                // from is compared with equals below, so it has to be non-null for every message.
                String from = entity.getFrom();

                //msgtype=0文本,=1图片,=2语音,=5试题,其他类型按文本显示
                //from等于自己的学生id:发送,否则:接收

                switch (msgType) {
                    case 0:
                    default:
                        return (from.equals(SPUtils.getSPUtils().getStudentId())) ?
                                TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                    case 1:
                        return (from.equals(SPUtils.getSPUtils().getStudentId())) ?
                                TYPE_SEND_IMAGE : TYPE_RECEIVE_IMAGE;
                    case 2:
                        return (from.equals(SPUtils.getSPUtils().getStudentId())) ?
                                TYPE_SEND_AUDIO : TYPE_RECEIVE_AUDIO;
                    // Question messages always map to the sent layout, whoever the sender is.
                    case 5:
                        return TYPE_SEND_CORRECT;
                }
            }
        });

        //根据返回的viewType将不同的viewType绑定不同的布局
        getMultiTypeDelegate()
                .registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
                .registerItemType(TYPE_RECEIVE_TEXT, RECEIVED_TEXT)
                .registerItemType(TYPE_SEND_IMAGE, SEND_PICTURE)
                .registerItemType(TYPE_RECEIVE_IMAGE, RECEIVED_PICTURE)
                .registerItemType(TYPE_SEND_AUDIO, SEND_VOICE)
                .registerItemType(TYPE_RECEIVE_AUDIO, RECEIVED_VOICE)
                .registerItemType(TYPE_SEND_CORRECT, SEND_CORRECT);
    }

    /**
     * Runs for each bound row; the msgType branches below write only the views that exist in the
     * layout getItemType chose for that same type.
     */
    @Override
    protected void convert(BaseViewHolder helper, ChatBody item) {

        int msgType = item.getMsgType();
        String from = item.getFrom();

        //添加点击事件
        helper.addOnClickListener(R.id.ll_voice, R.id.iv_picture, R.id.ll_content);
        //设置名字
        helper.setText(R.id.tv_userName, item.getFromNick());
        //设置头像
        if (from.equals(SPUtils.getSPUtils().getStudentId())) {
            // The placeholder depends on the sender: the student default for own messages, the
            // teacher default for everyone else.
            Glide.with(mContext).load(item.getFromPhoto())
                    .placeholder(R.mipmap.im_stu_default)
                    .into((ImageView) helper.getView(R.id.iv_userHead));
        } else {
            Glide.with(mContext).load(item.getFromPhoto())
                    .placeholder(R.mipmap.im_tea_default)
                    .into((ImageView) helper.getView(R.id.iv_userHead));
        }

        if (msgType == 0) {
            //文本
            helper.setText(R.id.tv_content, item.getContent());
        } else if (msgType == 1) {
            //图片
            Glide.with(mContext).load(item.getContent()).into((ImageView) helper.getView(R.id.iv_picture));
        } else if (msgType == 2) {
            //语音
            ((ImVoiceView) helper.getView(R.id.iv_voice)).setUrl(item.getContent());

            // The length is shown with two apostrophes, for example 12 becomes 12''; missing
            // extras or a length of zero clears the label so a reused row shows no stale length.
            if (item.getExtras() != null && item.getExtras().getaTimeLength() > 0) {
                helper.setText(R.id.tv_voice, item.getExtras().getaTimeLength() + "''");
            } else {
                helper.setText(R.id.tv_voice, "");
            }
        } else if (msgType == 5) {
            //试题
            if (item.getExtras() != null) {
                // Without a question number the label is left untouched.
                if (!TextUtils.isEmpty(item.getExtras().getQuestionNum())) {
                    helper.setText(R.id.tv_correct, "编号[" + item.getExtras().getQuestionNum() + "]");
                }
            }
        } else {
            //其他类型按文本显示
            helper.setText(R.id.tv_content, item.getContent());
        }

        //设置时间
        if (item.getCreateTime() != null) {
            // The first row always shows its time; with this adapter's setGone, true makes the
            // view visible and false hides it.
            if (helper.getAdapterPosition() == 0) {
                helper.setText(R.id.tv_time, DateUtils.getTimestampString(new Date(item.getCreateTime())));
                helper.setGone(R.id.tv_time, true);
            } else {
                //获取上一条消息
                ChatBody dateBean = mList.get(helper.getAdapterPosition() - 1);
                //与上一条消息时间足够接近时不显示时间
                if (dateBean != null && DateUtils.isCloseEnough(item.getCreateTime(), dateBean.getCreateTime())) {
                    // Hidden when isCloseEnough judges this and the previous createTime near each
                    // other; otherwise the formatted timestamp is written and shown.
                    helper.setGone(R.id.tv_time, false);
                } else {
                    helper.setText(R.id.tv_time, DateUtils.getTimestampString(new Date(item.getCreateTime())));
                    helper.setGone(R.id.tv_time, true);
                }
            }
        }
    }
}
