/*
 * Hosts the bottom-tab pages and the IM session for as long as this screen lives. Tab changes go
 * through showTab, which creates a page the first time it is used and afterwards only hides and
 * shows pages in one transaction. connectIm opens the connection, sends the login and then the
 * offline-message request. The listener it registers turns each incoming packet into an
 * EventBusImBean and raises the stored unread count for chats and offline batches. The static
 * mManager and unTaken can be reached from other screens, and onDestroy disconnects the one and
 * empties the other.
 */
package com.lordenor.studentend.ui.home.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.lordenor.lib_core.Utils.ActivityCollectorUtil;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.MyBaseActivity;
import com.lordenor.studentend.ui.home.fragment.HomeFragment;
import com.lordenor.studentend.ui.im.activity.ConversationActivity;
import com.lordenor.studentend.ui.live.fragment.LiveFragment;
import com.lordenor.studentend.ui.my.fragment.MyFragment;
import com.lordenor.studentend.ui.correct.fragment.CorrectFragment;
import com.lordenor.studentend.ui.im.entity.EventBusImBean;
import com.lordenor.studentend.utils.SPUtils;
import com.zhangwuji.im.IMConnectionManager;
import com.zhangwuji.im.IMPacketListener;
import com.zhangwuji.im.TcpPacket;
import com.zhangwuji.im.packets.ChatBody;
import com.zhangwuji.im.packets.Command;
import com.zhangwuji.im.packets.HandShake2;
import com.zhangwuji.im.packets.LoginReqBody;
import com.zhangwuji.im.packets.MessageReqBody;
import com.zhangwuji.im.packets.MessageRespBody;
import com.zhangwuji.im.packets.UserMessageData;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 主页：the tab host. Each tab's page is made the first time its tab is chosen, then hidden and
 * shown again (the pages refresh in onHiddenChanged).
 * It also owns the IM connection while it lives: the student logs in and asks for the messages
 * kept while offline; what the server sends is posted as sticky EventBusImBean events. The chats
 * and the offline batch wait in unTaken until a conversation list takes them, or it closes.
 */
public class HomeActivity extends MyBaseActivity {
    /**
     * Static, so other screens can send through the same connection. It is replaced on each
     * connectIm call and disconnected in onDestroy.
     */
    public static IMConnectionManager mManager;
    /**
     * Copy-on-write, so a reader can iterate it while the packet listener adds to it. Only chat
     * packets and the offline batch are stored here.
     */
    public static final List<EventBusImBean> unTaken = new CopyOnWriteArrayList<>();
    private static final int[] TABS = {R.id.rb_home, R.id.rb_live, R.id.rb_correct, R.id.rb_my};
    /**
     * Slot i holds the page of TABS[i]; a slot stays null until its tab is first shown.
     */
    private final Fragment[] fragments = new Fragment[TABS.length];
    /**
     * The page now visible; showTab hides it before showing another.
     */
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        RadioGroup rg_tab = findViewById(R.id.rg_tab);
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio button back to its index in TABS. An id not in TABS shows
                // nothing.
                for (int i = 0; i < TABS.length; i++) {
                    if (TABS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        // The first tab's page is shown at start without waiting for a check change.
        showTab(0);
        connectIm();
    }

    private void connectIm() {
        mManager = new IMConnectionManager(IPConfig.imHost, IPConfig.imPort, new IMPacketListener() {
            @Override
            public void onPacket(Command command, String body) {
                // Stays empty for every packet except an offline batch, where it becomes
                // "offlineMsg".
                String imStatus = "";
                if (command == Command.COMMAND_CHAT_REQ) {
                    ChatBody chat = new Gson().fromJson(body, MessageRespBody.class).getData();
                    // 聊天界面保持在顶部: that teacher's text is read there, as ConversationActivity counts it
                    if (!ActivityCollectorUtil.isChatActivity(HomeActivity.this) || !chat.getFrom().equals(ConversationActivity.teacherId)) {
                        // Otherwise the chat adds one to the unread count stored through SPUtils.
                        SPUtils.getSPUtils().setUnReadCount(SPUtils.getSPUtils().getUnReadCount() + 1);
                    }
                } else if (command == Command.COMMAND_GET_MESSAGE_RESP) {
                    UserMessageData data = new Gson().fromJson(body, UserMessageData.class);
                    // 离线消息: every one of them is unread
                    if (data.getType() != null && data.getType() == 0) {
                        // Type 0 marks the reply to the offline request sent in connectIm.
                        imStatus = "offlineMsg";
                        if (data.getData() != null && data.getData().getFriends() != null) {
                            // Adds each friend's message count: with two friends holding 3 and 2
                            // messages, the count rises by 5.
                            for (List<ChatBody> messages : data.getData().getFriends().values()) {
                                SPUtils.getSPUtils().setUnReadCount(SPUtils.getSPUtils().getUnReadCount() + messages.size());
                            }
                        }
                    }
                }
                EventBusImBean imBean = new EventBusImBean(command.name(), imStatus, body);
                // Only chats and the offline batch are kept for a conversation list that
                // subscribes later. Other commands are only posted.
                if (command == Command.COMMAND_CHAT_REQ || !imStatus.isEmpty()) {
                    unTaken.add(imBean);
                }
                // Sticky, so a subscriber registered after this still receives the latest event of
                // this type.
                EventBus.getDefault().postSticky(imBean);
            }
        });
        // The connection opens first, then the login packet, then the offline request for the same
        // student id.
        mManager.connect();
        String studentId = SPUtils.getSPUtils().getStudentId();
        mManager.send(new HandShake2(new TcpPacket(Command.COMMAND_STUDENT_LOGIN_REQ, new LoginReqBody(studentId, IPConfig.imPassword).toByte())));
        MessageReqBody offline = new MessageReqBody();
        offline.setType(0);
        offline.setUserId(studentId);
        mManager.send(new HandShake2(new TcpPacket(Command.COMMAND_GET_MESSAGE_REQ, offline.toByte())));
    }

    @Override
    protected void onDestroy() {
        if (mManager != null) {
            mManager.disconnect();
        }
        // Cleared so that events from this session are not handed to a later one.
        unTaken.clear();
        super.onDestroy();
    }

    /** The page of a tab: 首页, 直播, 错题本, 我的. */
    private Fragment newTab(int tab) {
        // The default null is tolerated by showTab, which skips a null page.
        switch (tab) {
            case 0:
                return new HomeFragment();
            case 1:
                return new LiveFragment();
            case 2:
                return new CorrectFragment();
            case 3:
                return new MyFragment();
            default:
                return null;
        }
    }

    private void showTab(int tab) {
        // Created lazily, on the first time the tab is chosen.
        if (fragments[tab] == null) {
            fragments[tab] = newTab(tab);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            // Hidden rather than removed, so the page keeps its views and state for when it is
            // shown again.
            transaction.hide(current);
        }
        current = fragments[tab];
        if (current != null) {
            // A page that is already added is only shown; a new one is added into fl_content.
            if (current.isAdded()) {
                transaction.show(current);
            } else {
                transaction.add(R.id.fl_content, current);
            }
        }
        transaction.commit();
    }
}
