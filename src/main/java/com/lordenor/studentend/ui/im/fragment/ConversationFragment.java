/*
 * Shows one row per conversation peer and keeps that list saved as JSON through SPUtils.
 * onViewCreated loads the saved list into mList and gives it to the adapter; EventBusImBean events
 * from EventBus then change mList, refresh the adapter and save it again. A chat message updates
 * or appends its sender's row, and a message-response event reloads the saved list and merges
 * offline messages. Tapping a row clears its read flag, saves, and opens ChatActivity; the teacher
 * icon opens TeacherActivity.
 */
package com.lordenor.studentend.ui.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.MyBaseFragment;
import com.lordenor.studentend.ui.im.activity.ChatActivity;
import com.lordenor.studentend.ui.im.activity.TeacherActivity;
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

public class ConversationFragment extends MyBaseFragment {
    private ConversationAdapter adapter;
    private List<ChatBody> mList;
    private RecyclerView recyclerView;
    /**
     * Set while the chat-message branch scans for a row from the same sender; cleared before every
     * scan.
     */
    private boolean hasRepeat;
    private ImageView iv_teacher;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered only after onViewCreated has built mList and the adapter, because the sticky
        // subscription may deliver the last posted event during this call and getMessage uses
        // both.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frgment_conversation, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recyclerView);
        iv_teacher = view.findViewById(R.id.iv_teacher);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Starts from the last saved list, which the IM events then update.
        mList = new Gson().fromJson(SPUtils.getSPUtils().getLastConversation(), new TypeToken<List<ChatBody>>() {
        }.getType());
        // A missing saved value parses to null, so start with an empty list instead.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        adapter = new ConversationAdapter(R.layout.item_conversation, mList);
        recyclerView.setAdapter(adapter);

        setListener();
    }

    /**
     * Runs on the posting thread and, being sticky, also receives the last posted bean at
     * registration. A null command makes the switch throw.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void getMessage(EventBusImBean bean) {
        String json = bean.getContent();
        LogX.d("ljd--->ConversationFragment", json);
        String command = bean.getCommand();
        switch (command) {
            case "COMMAND_CHAT_REQ":
                ChatBody body = new Gson().fromJson(json, MessageRespBody.class).getData();

                if (mList != null) {
                    hasRepeat = false;
                    // Every row from the same sender is replaced, not only the first. E.g. with
                    // saved rows A (unread 2) and B, a message from A replaces row 0 with unread 3
                    // and read true; a message from C is appended with unread 1.
                    for (int i = 0; i < mList.size(); i++) {
                        if (body.getFrom().equals(mList.get(i).getFrom())) {
                            hasRepeat = true;
                            body.setRead(true);
                            body.setUnReadCount(mList.get(i).getUnReadCount() + 1);
                            mList.set(i, body);
                        }
                    }
                    if (!hasRepeat) {
                        body.setUnReadCount(1);
                        mList.add(body);
                        hasRepeat = false;
                    }
                }
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(R.layout.item_list_empty, recyclerView);
                // Saving makes this update the starting point for the next onViewCreated and for
                // the reload in the message-response branch.
                SPUtils.getSPUtils().setLastConversation(new Gson().toJson(adapter.getData()));
                break;
            case "COMMAND_GET_MESSAGE_RESP":
                // Drops the in-memory list; only the saved JSON carries into this branch.
                mList = new Gson().fromJson(SPUtils.getSPUtils().getLastConversation(), new TypeToken<List<ChatBody>>() {
                }.getType());
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                adapter.setNewData(mList);

                // Only "offlineMsg" merges anything; a null status throws.
                if (bean.getImStatus().equals("offlineMsg")) {
                    UserMessageData userMessageData = new GsonBuilder().create().fromJson(json, UserMessageData.class);
                    if (userMessageData.getData() != null && userMessageData.getData().getFriends() != null) {
                        // Only the map's values, each peer's offline messages, are used, copied to
                        // a list for indexing.
                        Collection<List<ChatBody>> items = userMessageData.getData().getFriends().values();
                        List<List<ChatBody>> list = new ArrayList<>(items);
                        if (mList.size() > 0) {
                            // An offline peer already saved replaces its row, its unread count
                            // added to the saved one; any other peer is appended once.
                            for (int i = 0; i < list.size(); i++) {
                                // A peer's row is its last offline message, with unread equal to
                                // that peer's message count; an empty message list would make the
                                // index -1 and throw.
                                ChatBody offlineBody = list.get(i).get(list.get(i).size() - 1);
                                offlineBody.setUnReadCount(list.get(i).size());
                                offlineBody.setRead(true);
                                boolean listed = false;
                                for (int j = 0; j < mList.size(); j++) {
                                    if (mList.get(j).getFrom().equals(offlineBody.getFrom())) {
                                        // E.g. a saved unread of 2 plus three offline messages
                                        // from that peer gives 5.
                                        offlineBody.setUnReadCount(mList.get(j).getUnReadCount() + list.get(i).size());
                                        mList.set(j, offlineBody);
                                        listed = true;
                                    }
                                }
                                if (!listed) {
                                    mList.add(offlineBody);
                                }
                            }
                        } else {
                            // Nothing was saved, so every peer is appended without a match search.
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
                }
                break;
            default:
                break;
        }
    }

    private void setListener() {
        iv_teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, TeacherActivity.class));
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList, the list last given to the adapter. The cleared read
                // flag is saved before the chat opens, so a later reload keeps it cleared.
                mList.get(position).setRead(false);
                SPUtils.getSPUtils().setLastConversation(new Gson().toJson(mList));
                ConversationFragment.this.adapter.notifyDataSetChanged();
                Intent intent = new Intent(mActivity, ChatActivity.class);
                // The row's sender id and nickname become the chat screen's teacherId and
                // teacherName.
                intent.putExtra("teacherId", mList.get(position).getFrom());
                intent.putExtra("teacherName", mList.get(position).getFromNick());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onActivityCreated, so each new view registers once and
        // no event reaches a fragment whose views are gone.
        EventBus.getDefault().unregister(this);//反注册EventBus
        super.onDestroyView();
    }
}
