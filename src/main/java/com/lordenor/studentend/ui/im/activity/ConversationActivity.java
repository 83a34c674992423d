package com.lordenor.studentend.ui.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lordenor.lib_core.Utils.ActivityCollectorUtil;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.MyBaseActivity;
import com.lordenor.studentend.ui.home.activity.HomeActivity;
import com.lordenor.studentend.ui.im.adapter.ConversationAdapter;
import com.lordenor.studentend.ui.im.entity.EventBusImBean;
import com.lordenor.studentend.utils.SPUtils;
import com.zhangwuji.im.packets.ChatBody;
import com.zhangwuji.im.packets.MessageRespBody;
import com.zhangwuji.im.packets.UserMessageData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationActivity extends MyBaseActivity {

    private TextView tv_back;
    private RecyclerView recyclerView;
    private ImageView iv_teacher;
    private ConversationAdapter adapter;
    public static String teacherId;
    private static final String TAG = "ConversationActivity";
    private List<ChatBody> mList;
    private int pos;
    private boolean hasRepeat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        initView();
        EventBus.getDefault().register(this);
        for (EventBusImBean imBean : HomeActivity.unTaken) { //列表未打开时收到的消息
            getMessage(imBean);
        }
    }


    private void initView() {
        tv_back = findViewById(R.id.tv_back);
        recyclerView = findViewById(R.id.recyclerView);
        iv_teacher = findViewById(R.id.iv_teacher);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mList = new Gson().fromJson(SPUtils.getSPUtils().getLastConversation(), new TypeToken<List<ChatBody>>() {
        }.getType());
        if (mList == null) {
            mList = new ArrayList<>();
        }
        adapter = new ConversationAdapter(R.layout.item_conversation, mList);
        recyclerView.setAdapter(adapter);
        setListener();
    }


    @Override
    protected void onResume() {
        super.onResume();
        hasRepeat = false;
    }


    /** Each chat and offline batch is merged once, whether it came before this screen opened or after. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(EventBusImBean imBean) {
        if (!HomeActivity.unTaken.remove(imBean)) {
            return;
        }
        String content = imBean.getContent();
        LogX.d(TAG, content);
        switch (imBean.getCommand()) {
            case "COMMAND_CHAT_REQ":
                MessageRespBody respBody = new Gson().fromJson(content, MessageRespBody.class);
                ChatBody body = respBody.getData();
                hasRepeat = false;
                if (mList != null) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (body.getFrom().equals(mList.get(i).getFrom())) {
                            hasRepeat = true;
                            body.setRead(true);
                            body.setUnReadCount(mList.get(i).getUnReadCount() + 1); //修改指定顶部数据
                            mList.set(i, body);
                        }
                        if (ActivityCollectorUtil.isChatActivity(this)) {//聊天界面保持在顶部
                            if (body.getFrom().equals(teacherId)) { //判断是否存在老师的的消息
                                hasRepeat = true;
                                body.setRead(false);
                                body.setUnReadCount(0); //修改指定顶部数据
                                mList.set(pos, body);
                            }
                        }
                    }
                    if (!hasRepeat) {
                        body.setUnReadCount(1);
                        body.setRead(true);
                        mList.add(body);
                        hasRepeat = false;
                    }
                }
                adapter.setNewData(mList);
                adapter.setEmptyView(R.layout.item_list_empty, recyclerView);
                SPUtils.getSPUtils().setLastConversation(new Gson().toJson(adapter.getData()));
                break;
            case "COMMAND_GET_MESSAGE_RESP": //离线消息
                mList = new Gson().fromJson(SPUtils.getSPUtils().getLastConversation(), new TypeToken<List<ChatBody>>() {
                }.getType());
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                if (imBean.getImStatus().equals("offlineMsg")) {
                    Gson gson = new GsonBuilder().create();
                    UserMessageData data = gson.fromJson(content, UserMessageData.class);
                    if (data.getData() == null) {
                        return;
                    }
                    if (data.getData().getFriends() == null) {
                        return;
                    }
                    Collection collection = data.getData().getFriends().values();
                    List<List<ChatBody>> list = new ArrayList<>(collection);//collection转list
                    if (mList.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            ChatBody offlineBody = list.get(j).get(list.get(j).size() - 1);
                            offlineBody.setUnReadCount(list.get(j).size());
                            offlineBody.setRead(true);
                            boolean listed = false;
                            for (int i = 0; i < mList.size(); i++) {
                                if (mList.get(i).getFrom().equals(offlineBody.getFrom())) {//同一老师：合并未读数
                                    offlineBody.setUnReadCount(mList.get(i).getUnReadCount() + list.get(j).size());
                                    mList.set(i, offlineBody);
                                    listed = true;
                                }
                            }
                            if (!listed) {
                                mList.add(offlineBody);
                            }
                        }
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            ChatBody offlineBody = list.get(i).get(list.get(i).size() - 1);
                            offlineBody.setUnReadCount(list.get(i).size());
                            offlineBody.setRead(true);
                            mList.add(offlineBody);
                        }
                    }
                    adapter.setNewData(mList);
                    adapter.setEmptyView(R.layout.item_list_empty, recyclerView);
                    SPUtils.getSPUtils().setLastConversation(new Gson().toJson(adapter.getData()));
                }
                break;
        }
    }

    private void setListener() {
        iv_teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ConversationActivity.this, TeacherActivity.class));
            }
        });

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SPUtils.getSPUtils().setUnReadCount(SPUtils.getSPUtils().getUnReadCount() - mList.get(position).getUnReadCount());
                LogX.d(TAG, "unreadCount = " + SPUtils.getSPUtils().getUnReadCount());
                mList.get(position).setRead(false);
                mList.get(position).setUnReadCount(0);
                SPUtils.getSPUtils().setLastConversation(new Gson().toJson(mList));
                ConversationActivity.this.adapter.setNewData(mList);
                teacherId = mList.get(position).getFrom();
                pos = position;
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("teacherId", mList.get(position).getFrom());
                intent.putExtra("teacherName", mList.get(position).getFromNick());
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
