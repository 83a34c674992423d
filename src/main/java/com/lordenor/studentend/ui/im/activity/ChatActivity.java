/*
 * Runs a one-to-one chat screen between the signed-in student and one teacher, talking to the chat
 * server through the shared HomeActivity.mManager and getting its replies back as EventBus events.
 * initData reads the teacher and an optional question from the intent and asks for the first page
 * of history; one second later it may post a question card, and pulling to refresh asks for more
 * history. Text, picture and voice messages are each built as a ChatBody, sent as a
 * COMMAND_CHAT_REQ packet when mManager is set, and appended to the list at once. Pictures and
 * voice are first uploaded through the injected presenter and become messages only when the upload
 * reports success. getHistoryMessage merges server answers into the adapter's list, keyed by
 * teacherId.
 */
package com.lordenor.studentend.ui.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseActivity;
import com.lordenor.studentend.constant.WebCode;
import com.lordenor.studentend.di.compont.DaggerChatComponent;
import com.lordenor.studentend.di.modules.ChatModules;
import com.lordenor.studentend.ui.correct.activity.CorrectWebActivity;
import com.lordenor.studentend.ui.home.activity.HomeActivity;
import com.lordenor.studentend.ui.im.adapter.ChatAdapter;
import com.lordenor.studentend.ui.im.contract.ChatContract;
import com.lordenor.studentend.ui.im.entity.EventBusImBean;
import com.lordenor.studentend.ui.im.presenter.ChatP;
import com.lordenor.studentend.ui.im.util.ChatUiHelper;
import com.lordenor.studentend.ui.im.widget.ImVoiceView;
import com.lordenor.studentend.ui.im.widget.RecordButton;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.ui.my.entity.PostAudioEntity;
import com.lordenor.studentend.utils.FileSelectorManager;
import com.lordenor.studentend.utils.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhangwuji.im.TcpPacket;
import com.zhangwuji.im.packets.ChatBody;
import com.zhangwuji.im.packets.Command;
import com.zhangwuji.im.packets.HandShake2;
import com.zhangwuji.im.packets.MessageReqBody;
import com.zhangwuji.im.packets.MessageRespBody;
import com.zhangwuji.im.packets.UserMessageData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the ChatContract view callbacks; PictureSuccess and PostAudioSuccess turn an upload
 * result into a chat message, while the dialog and error callbacks do nothing.
 */
public class ChatActivity extends BaseActivity<ChatP> implements ChatContract.ChatIView, View.OnClickListener {

    public final static int REQUEST_VIDEO = 1000;
    /**
     * Request code passed to the photo picker in onClick and checked in onActivityResult to
     * recognise its result.
     */
    public final static int REQUEST_PHOTO = 1001;

    /**
     * Peer of this chat: the target of every outgoing ChatBody, the FromUserId of history
     * requests, the key looked up in the history answer's friends map, and the filter for incoming
     * messages.
     */
    private String teacherId;   //老师id
    private String teacherName; //老师昵称

    private TextView back;
    private RecyclerView rvChat;
    private ChatAdapter chatAdapter;
    /**
     * Backing list handed to ChatAdapter; a page 0 history answer replaces its contents.
     */
    private List<ChatBody> chatBodyList;
    private EditText editText;
    private RelativeLayout bottom_layout;
    private LinearLayout llEmotion, llAdd, llVideo, llPhoto;
    private TextView tv_send;
    private ImageView iv_emoji, iv_expand, iv_voice;
    private TextView title;
    private SwipeRefreshLayout swpChat;
    /**
     * Offset for the next history request: 0 on the first load because that is the field's
     * default, then the number of messages already shown when the user pulls to refresh.
     * getHistoryMessage also reads it to choose between replacing and prepending.
     */
    private int page;
    private RecordButton btnAudio;
    /**
     * Duration reported by the last finished recording; PostAudioSuccess copies it into the voice
     * message, so it always describes the most recent recording.
     */
    private int recordTime;
    /**
     * Last voice bubble started from the list, kept so onPause and onDestroy can stop its
     * playback.
     */
    private ImVoiceView voiceView;
    private ChatUiHelper mUiHelper;
    /**
     * These and groupId come from the launching intent; the question fields fill the optional
     * question card, and groupId goes out as classId in the extras of every message sent from
     * here.
     */
    private String questionType;
    private String questionNum;
    private String questionContent;
    private String questionId;
    private String groupId;

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart (first in initData) and unregistered in onStop, so events that
        // arrive while the screen is stopped never reach it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault()
                    .register(this);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {

        back = findViewById(R.id.tv_back);
        title = findViewById(R.id.title);
        rvChat = findViewById(R.id.rvChat);
        swpChat = findViewById(R.id.swpChat);
        iv_voice = findViewById(R.id.iv_voice);
        iv_emoji = findViewById(R.id.iv_emoji);
        iv_expand = findViewById(R.id.iv_expand);
        editText = findViewById(R.id.edit);
        btnAudio = findViewById(R.id.btnAudio);
        bottom_layout = findViewById(R.id.bottom_layout);
        llEmotion = findViewById(R.id.llEmotion);
        llAdd = findViewById(R.id.llAdd);
        llVideo = findViewById(R.id.llVideo);
        llPhoto = findViewById(R.id.llPhoto);
        tv_send = findViewById(R.id.tv_send);

        chatBodyList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvChat.setLayoutManager(linearLayoutManager);
        chatAdapter = new ChatAdapter(chatBodyList);
        rvChat.setAdapter(chatAdapter);
        chatAdapter.setEmptyView(R.layout.item_list_empty, rvChat);
        initChatUi();
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        llVideo.setOnClickListener(this);
        llPhoto.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        //刷新
        swpChat.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //获取历史聊天信息
                page = chatAdapter.getData().size();
                MessageReqBody messageReqBody = new MessageReqBody();
                messageReqBody.setType(1);
                messageReqBody.setFromUserId(teacherId);
                messageReqBody.setOffset(page);
                messageReqBody.setCount(10);
                messageReqBody.setUserId(SPUtils.getSPUtils().getStudentId());
                TcpPacket tcpPacket = new TcpPacket(Command.COMMAND_GET_MESSAGE_REQ, messageReqBody.toByte());
                // Without a connection object the request is skipped and nothing else happens.
                if (HomeActivity.mManager != null) {
                    HomeActivity.mManager.send(new HandShake2(tcpPacket));
                }
                // The spinner is stopped at once rather than when the answer arrives.
                swpChat.setRefreshing(false);
            }
        });
        //item内部控件点击监听
        chatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_voice:
                        // Finds the voice widget inside the tapped row; it is null when the row is
                        // not currently laid out, and then nothing plays.
                        voiceView = (ImVoiceView) chatAdapter.getViewByPosition(rvChat, position, R.id.iv_voice);
                        if (voiceView != null) {
                            // Own messages (sender equals the stored student id) play with
                            // direction 1 and the right-facing animation, the teacher's with
                            // direction 0 and the left-facing one.
                            if (chatAdapter.getData().get(position).getFrom().equals(SPUtils.getSPUtils().getStudentId())) {
                                voiceView.setDirection(1);
                                voiceView.setBackgroundResource(R.drawable.im_voice_anim_right);
                            } else {
                                voiceView.setDirection(0);
                                voiceView.setBackgroundResource(R.drawable.im_voice_anim_left);
                            }
                            voiceView.startMediaPlayer();
                        }
                        break;
                    case R.id.ll_content:
                        // Tapping a question card opens the correction page for that question,
                        // passing its type as correctState and marking the entry as coming from
                        // chat.
                        Intent correct = new Intent(ChatActivity.this, CorrectWebActivity.class);
                        correct.putExtra("questionId", chatAdapter.getData().get(position).getExtras().getQuestionId());
                        correct.putExtra("correctState", chatAdapter.getData().get(position).getExtras().getQuestionType());
                        correct.putExtra("inType", "im");
                        startActivity(correct);
                        break;
                    case R.id.iv_picture:
                        Intent i = new Intent(ChatActivity.this, PictureActivity.class);
                        i.putExtra("fileName", "查看图片");
                        // For pictures sent from this screen the content is the URL returned by
                        // the upload.
                        i.putExtra("file", chatAdapter.getData().get(position).getContent());
                        startActivity(i);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        teacherId = getIntent().getStringExtra("teacherId");
        teacherName = getIntent().getStringExtra("teacherName");
        questionType = getIntent().getStringExtra("questionType");
        questionNum = getIntent().getStringExtra("questionNum");
        questionContent = getIntent().getStringExtra("questionContent");
        questionId = getIntent().getStringExtra("questionId");
        groupId = getIntent().getStringExtra("groupId");
        title.setText(teacherName);
        // The answer can come back before onStart, so the screen listens before it asks.
        EventBus.getDefault().register(this);
        //获取历史聊天信息
        swpChat.setRefreshing(true);
        MessageReqBody messageReqBody = new MessageReqBody();
        messageReqBody.setType(1);
        messageReqBody.setFromUserId(teacherId);
        // page is still 0 here, so this asks for ten messages from offset 0 and the answer
        // replaces the list.
        messageReqBody.setOffset(page);
        messageReqBody.setCount(10);
        messageReqBody.setUserId(SPUtils.getSPUtils().getStudentId());
        TcpPacket tcpPacket = new TcpPacket(Command.COMMAND_GET_MESSAGE_REQ, messageReqBody.toByte());
        if (HomeActivity.mManager != null) {
            HomeActivity.mManager.send(new HandShake2(tcpPacket));
        }

        // One second after the history request, and only when a questionId was passed, a question
        // card (msgType 5, empty content, question details and classId in extras) is sent to the
        // teacher.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(questionId)) {
                    ChatBody chatBody = new ChatBody()
                            .setFrom(SPUtils.getSPUtils().getStudentId())
                            .setTo(teacherId)
                            .setMsgType(5)
                            .setChatType(2)
                            .setFromNick(SPUtils.getSPUtils().getName())
                            .setFromPhoto(SPUtils.getSPUtils().getPhoto())
                            .setCreateTime(System.currentTimeMillis())
                            .setContent("");
                    ChatBody.Extras extras = new ChatBody.Extras();
                    extras.setQuestionContent(questionContent);
                    extras.setQuestionId(questionId);
                    extras.setQuestionNum(questionNum);
                    extras.setQuestionType(questionType);
                    extras.setClassId(groupId);
                    chatBody.setExtras(extras);
                    TcpPacket tcpPacket2 = new TcpPacket(Command.COMMAND_CHAT_REQ, chatBody.toByte());
                    if (HomeActivity.mManager != null) {
                        HomeActivity.mManager.send(new HandShake2(tcpPacket2));
                    }
                    // The card is shown locally whether or not the packet could be sent.
                    chatAdapter.addData(chatBody);
                }
            }
        }, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHistoryMessage(EventBusImBean eventBusImBean) {
        String command = eventBusImBean.getCommand();
        String content = eventBusImBean.getContent();
        LogX.d("ljd----->", content);
        switch (command) {
            case "COMMAND_GET_MESSAGE_RESP":
                // History arrives as JSON whose data.friends map is keyed by user id; only the
                // teacherId entry is used, and a missing data, map or entry changes nothing.
                UserMessageData userMessageData = new GsonBuilder().create().fromJson(content, UserMessageData.class);
                if (userMessageData.getData() != null && userMessageData.getData().getFriends() != null) {
                    if (userMessageData.getData().getFriends().get(teacherId) != null) {
                        // page 0 (first load) replaces the list and jumps to the last message; a
                        // later page is inserted at index 0 and the view scrolls to the top.
                        if (page == 0) {
                            chatBodyList.clear();
                            chatBodyList.addAll((Collection) userMessageData.getData().getFriends().get(teacherId));
                            chatAdapter.setNewData(chatBodyList);
                            rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
                        } else {
                            chatAdapter.addData(0, (Collection) userMessageData.getData().getFriends().get(teacherId));
                            rvChat.smoothScrollToPosition(0);
                        }
                    }
                }
                break;
            case "COMMAND_CHAT_REQ":
                // A message pushed by the server; it is shown only if it came from this teacher,
                // so messages belonging to other chats are dropped here.
                MessageRespBody messageRespBody = new Gson().fromJson(content, MessageRespBody.class);
                if (messageRespBody.getData().getFrom().equals(teacherId)) {
                    chatAdapter.addData(messageRespBody.getData());
                    updateMsg();
                }
                break;
            case "COMMAND_CHAT_RESP":
                // Server answer to a send from this screen: nothing is added, the last row is just
                // redrawn and brought into view.
                updateMsg();
                break;
        }
        // Runs for every event, including ones dropped above.
        swpChat.setRefreshing(false);
    }

    @Override
    public void setUpDagger() {
        //依赖注入
        DaggerChatComponent.builder()
                .chatModules(new ChatModules(this))
                .build()
                .Inject(this);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void PictureSuccess(PostAudioEntity entity) {
        switch (Integer.parseInt(entity.code)) {
            case WebCode.SUCCESS:
                //发图片
                ChatBody chatBody = new ChatBody()
                        .setFrom(SPUtils.getSPUtils().getStudentId())
                        .setTo(teacherId)
                        .setMsgType(1)
                        .setChatType(2)
                        .setFromNick(SPUtils.getSPUtils().getName())
                        .setFromPhoto(SPUtils.getSPUtils().getPhoto())
                        .setCreateTime(System.currentTimeMillis())
                        .setContent(entity.getData().getHttpUrl());
                ChatBody.Extras extras = new ChatBody.Extras();
                extras.setClassId(groupId);
                chatBody.setExtras(extras);
                TcpPacket tcpPacket = new TcpPacket(Command.COMMAND_CHAT_REQ, chatBody.toByte());
                if (HomeActivity.mManager != null) {
                    HomeActivity.mManager.send(new HandShake2(tcpPacket));
                }
                chatAdapter.addData(chatBody);
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(entity.msg);
                break;
            // An expired login sends the user to LoginActivity and closes the chat.
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(entity.msg);
                startActivity(new Intent(ChatActivity.this, LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void PictureError(String errorMessage) {

    }

    @Override
    public void PostAudioSuccess(PostAudioEntity entity) {
        switch (Integer.parseInt(entity.code)) {
            case WebCode.SUCCESS:
                //发语音
                ChatBody chatBody = new ChatBody()
                        .setFrom(SPUtils.getSPUtils().getStudentId())
                        .setTo(teacherId)
                        .setMsgType(2)
                        .setChatType(2)
                        .setFromNick(SPUtils.getSPUtils().getName())
                        .setFromPhoto(SPUtils.getSPUtils().getPhoto())
                        .setCreateTime(System.currentTimeMillis())
                        .setContent(entity.getData().getHttpUrl());
                ChatBody.Extras extras = new ChatBody.Extras();
                extras.setaTimeLength(recordTime);
                extras.setClassId(groupId);
                chatBody.setExtras(extras);
                TcpPacket tcpPacket = new TcpPacket(Command.COMMAND_CHAT_REQ, chatBody.toByte());
                if (HomeActivity.mManager != null) {
                    HomeActivity.mManager.send(new HandShake2(tcpPacket));
                }
                chatAdapter.addData(chatBody);
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(entity.msg);
                break;
            // As in PictureSuccess, an expired login leaves the chat for the login screen.
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(entity.msg);
                startActivity(new Intent(ChatActivity.this, LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void PostAudioError(String errorMessage) {

    }

    private void initChatUi() {
        // The helper wires the input row: edit box, send button, bottom panel, emoji and add
        // panels, and the voice/keyboard toggle.
        mUiHelper = ChatUiHelper.with(this);
        mUiHelper.bindEditText(editText)
                .bindToSendButton(tv_send)
                .bindBottomLayout(bottom_layout)
                .bindEmojiLayout(llEmotion)
                .bindAddLayout(llAdd)
                .bindToAddButton(iv_expand)
                .bindToEmojiButton(iv_emoji)
                .bindAudioBtn(btnAudio)
                .bindAudioIv(iv_voice)
                .bindEmojiData();
        rvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The list became shorter at the bottom, e.g. when the keyboard or a panel pushes
                // it up; the scroll is posted so it runs after the new layout and keeps the last
                // message visible.
                if (bottom < oldBottom) {
                    rvChat.post(new Runnable() {
                        @Override
                        public void run() {
                            // Guards against scrolling to -1 on an empty list.
                            if (chatAdapter.getItemCount() > 0) {
                                rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        rvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list closes the panels and the keyboard and resets the emoji
                // icon; returning false lets the list still handle the touch and scroll.
                mUiHelper.hideBottomLayout(false);
                mUiHelper.hideSoftInput();
                editText.clearFocus();
                iv_emoji.setImageResource(R.mipmap.emoji);
                return false;
            }
        });

        btnAudio.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, int duration) {
                LogX.d("ljd---->", "录音结束回调");
                // Stored before the upload so PostAudioSuccess can attach the duration.
                recordTime = duration;
                File file = new File(audioPath);
                // If the recording file does not exist, nothing is uploaded and no message is
                // sent.
                if (file.exists()) {
                    RequestBody requestAudio = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // Uploaded as a multipart part named "file" with the recording's own file
                    // name, together with a fixed description part and the stored token.
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestAudio);

                    String description = "hello, this is description speaking";
                    RequestBody requestDescription = RequestBody.create(MediaType.parse("multipart/form-data"), description);
                    Presenter.postAudio(SPUtils.getSPUtils().getToken(),requestDescription, part);
                }

            }
        });
    }

    public void updateMsg() {
        // Brings the newest row into view and redraws it, after an incoming message or a server
        // answer to a send.
        rvChat.scrollToPosition(chatAdapter.getItemCount() - 1);
        chatAdapter.notifyItemChanged(chatAdapter.getData().size() - 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops voice playback when the screen leaves the foreground.
        if (voiceView != null) {
            voiceView.stopMediaPlayer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault()
                .unregister(this);
    }

    @Override
    protected void onDestroy() {
        if (voiceView != null) {
            voiceView.stopMediaPlayer();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            //发图片
            case R.id.llPhoto:
                // Opens the picker for one image in single mode; the choice comes back to
                // onActivityResult under REQUEST_PHOTO.
                FileSelectorManager.getInstance().getPhotoForActivity(ChatActivity.this, 1, PictureConfig.SINGLE, REQUEST_PHOTO);
                break;
            //发文字
            case R.id.tv_send:
                // Text message, msgType 0, with the current text of the edit box as content.
                ChatBody chatBody = new ChatBody()
                        .setFrom(SPUtils.getSPUtils().getStudentId())
                        .setTo(teacherId)
                        .setMsgType(0)
                        .setChatType(2)
                        .setFromNick(SPUtils.getSPUtils().getName())
                        .setFromPhoto(SPUtils.getSPUtils().getPhoto())
                        .setCreateTime(System.currentTimeMillis())
                        .setContent(editText.getText().toString());
                ChatBody.Extras extras = new ChatBody.Extras();
                extras.setClassId(groupId);
                chatBody.setExtras(extras);
                TcpPacket tcpPacket = new TcpPacket(Command.COMMAND_CHAT_REQ, chatBody.toByte());
                if (HomeActivity.mManager != null) {
                    HomeActivity.mManager.send(new HandShake2(tcpPacket));
                }
                // The box is cleared only after the packet was built, so the sent text is already
                // captured; the message is shown even if it could not be sent.
                editText.setText("");
                mUiHelper.hideSoftInput();
                chatAdapter.addData(chatBody);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the photo picker is handled; any other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PHOTO) {

            List<LocalMedia> mobileSelectSucceed = PictureSelector.obtainMultipleResult(data);
            // 图片选择结果回调
            if (mobileSelectSucceed != null) {
                // The picker runs in single mode, so only the first item is used, and the file at
                // its compress path is what gets uploaded.
                File compress = new File(mobileSelectSucceed.get(0).getCompressPath());
                RequestBody requestPicture = RequestBody.create(MediaType.parse("multipart/form-data"), compress);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", compress.getName(), requestPicture);
                String description = "hello, this is description author picture";
                RequestBody requestDescription = RequestBody.create(MediaType.parse("multipart/form-data"), description);

                Presenter.postPicture(SPUtils.getSPUtils().getToken(),requestDescription, part);
            }
        }
    }
}
