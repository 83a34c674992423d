/*
 * Lists the messages of one kind, chosen by the "messageType" extra, and sends the user to the
 * screen each message refers to. initData sets the title, marks a fetch as running and asks the
 * presenter for the list. A loading popup is shown when the window gains focus while that first
 * fetch is pending, and it is closed by MessageDetailSuccess or MessageDetailError. Each success
 * rebuilds the adapter. A tap marks the item read, parses its params JSON into a ParamsBean and
 * starts an activity chosen by messageType and bean.type, and both a successful readMessage and
 * every onRestart fetch the list again.
 */
package com.lordenor.studentend.ui.message.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseActivity;
import com.lordenor.studentend.di.compont.DaggerMessageDetailComponent;
import com.lordenor.studentend.di.modules.MessageDetailModules;
import com.lordenor.studentend.ui.correct.activity.CorrectActivity;
import com.lordenor.studentend.ui.correct.activity.CorrectDetailActivity;
import com.lordenor.studentend.ui.learn.activity.LearnWebActivity;
import com.lordenor.studentend.ui.live.activity.LiveDetailActivity;
import com.lordenor.studentend.ui.message.adapter.MessageDetailAdapter;
import com.lordenor.studentend.ui.message.contract.MessageDetailContract;
import com.lordenor.studentend.ui.message.entity.MessageBeanEntity;
import com.lordenor.studentend.ui.message.entity.ParamsBean;
import com.lordenor.studentend.ui.message.entity.ReadMessageResult;
import com.lordenor.studentend.ui.message.presenter.MessageDetailPresenter;
import com.lordenor.studentend.ui.myclass.activity.ClassDetailActivity;
import com.lordenor.studentend.ui.myclass.activity.ClassVideoActivity;
import com.lordenor.studentend.utils.SPUtils;

/**
 * MessageDetailActivity
 * 消息详情界面
 */
public class MessageDetailActivity extends BaseActivity<MessageDetailPresenter> implements MessageDetailContract.MessageDetailContractIView {
    //UI控件
    private TextView back, title,popLoadingTv;
    //数据变量
    private String messageType, token, classId, lessonId, correctId, name, questionId, sortNum;
    //列表
    private RecyclerView rv;
    //适配器
    private MessageDetailAdapter adapter;
    //Loading
    private PopupWindow popLoadingView;
    /**
     * True only from the request in initData until its first reply; onWindowFocusChanged reads it
     * to decide whether to show the loading popup. Reloads from ReadMessageSuccess and onRestart
     * leave it false, so they show no popup.
     */
    private boolean isFetchingDetail = false;


    @Override
    public int layoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initView() {
        back = (TextView) findViewById(R.id.tv_back);
        rv = (RecyclerView) findViewById(R.id.detail_rv);
        title = (TextView) findViewById(R.id.title);
        // The popup and its text view are built here, before initData, so showLoadingView has
        // something to show.
        initLoadingView();
    }

    @Override
    public void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        token = SPUtils.getSPUtils().getToken();
        //接收消息类型
        messageType = getIntent().getStringExtra("messageType");
        LogX.d("SHX", messageType);
        // Any messageType other than "1", "2" and "4", including the "3" sent by the live row,
        // gets the live title.
        if (messageType.equals("1")) {
            title.setText("课程提醒");
        } else if (messageType.equals("2")) {
            title.setText("错题订正提醒");
        } else if (messageType.equals("4")) { //学情消息提醒
            title.setText("学情提醒");
        } else {
            title.setText("直播提醒");
        }
        // The flag is set before the request, so if the reply comes before the window gains focus,
        // the flag is cleared again and no popup appears.
        isFetchingDetail = true;
        Presenter.getDetailMessage(token, messageType);
    }


    @Override
    public void setUpDagger() {
        DaggerMessageDetailComponent.builder().
                messageDetailModules(new MessageDetailModules(this))
                .build()
                .Inject(this);
    }


    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    //窗口获得焦点后，若仍在加载则显示Loading弹窗
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can return more than once; the flag keeps the popup from showing again once the
        // first fetch has replied.
        if (hasFocus && isFetchingDetail) {
            showLoadingView("加载中...");
        }
    }


    @Override
    public void MessageDetailSuccess(MessageBeanEntity messageEntity) {

        //关闭Loading弹窗
        isFetchingDetail = false;
        hideLoadingView();
        //初始化适配器，设置LayoutManager和Adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A new adapter and layout manager are built on every success, including reloads after
        // readMessage and onRestart, so the whole list is rebuilt each time. An error reply has no
        // data: the list is then empty.
        adapter = new MessageDetailAdapter(messageEntity.data == null ? null : messageEntity.data.message);

        //添加列表点击事件逻辑
        adapter.setOnItemClick(new MessageDetailAdapter.MyItemClick() {
            @Override
            public void onItemClick(View item, int position) {
                // A position outside the current list, or a reply without data, ends the tap with
                // no request and no navigation.
                if (messageEntity == null || messageEntity.data == null || messageEntity.data.message == null ||
                        messageEntity.data.message.size() <= position) {
                    return;
                }
                // params is a JSON string on each message and is parsed again on every tap; which
                // of its fields are read depends on bean.type.
                ParamsBean bean = new Gson().fromJson(messageEntity.data.message.get(position).params, ParamsBean.class);
                // Each branch calls readMessage before starting the next screen; its success
                // reloads this list through ReadMessageSuccess.
                if (messageType.equals("1")) { //课程消息
                    //消息已读
                    Presenter.readMessage(token, messageEntity.data.message.get(position).messageId);
                    if (bean.type.equals("1")) { //进课程
                        Intent intent = new Intent(MessageDetailActivity.this, ClassVideoActivity.class);
                        // The title joins sortNum and lessonName: sortNum 3 and lessonName "Unit"
                        // give "第3讲  Unit", with two spaces.
                        intent.putExtra("title", "第" + bean.sortNum + "讲" + "  " + bean.lessonName);
                        intent.putExtra("lessonId", bean.lessonId);
                        intent.putExtra("classId", bean.classId);
                        startActivity(intent);
                    } else { //成绩
                        // Every bean.type other than "1" opens the class detail screen.
                        Intent intent = new Intent(MessageDetailActivity.this, ClassDetailActivity.class);
                        intent.putExtra("title", "第" + bean.sortNum + "讲" + "  " + bean.lessonName);
                        // ClassDetailActivity reads the lesson's id under the key "courseId", as
                        // the class lists give it.
                        intent.putExtra("courseId", bean.lessonId);
                        intent.putExtra("lessonId", bean.lessonId);
                        startActivity(intent);
                    }

                } else if (messageType.equals("2")) { //错题提醒
                    Presenter.readMessage(token, messageEntity.data.message.get(position).messageId);
                    // Type "3" opens the correction list for a lesson; every other type opens one
                    // correction by correctId and questionId.
                    if (bean.type.equals("3")) { //课程消息
                        Intent intent = new Intent(MessageDetailActivity.this, CorrectActivity.class);
                        intent.putExtra("lessonId", bean.lessonId);
                        intent.putExtra("classId", bean.classId);
                        startActivity(intent);
                    } else { //错题提醒 详情
                        Intent intent = new Intent(MessageDetailActivity.this, CorrectDetailActivity.class);
                        intent.putExtra("correctId", bean.correctId);
                        intent.putExtra("questionId", bean.questionId);
                        startActivity(intent);
                    }

                } else if (messageType.equals("4")) { //学情消息提醒

                    Presenter.readMessage(token, messageEntity.data.message.get(position).messageId);
                    Intent intent = new Intent(MessageDetailActivity.this, LearnWebActivity.class); //跳转H5
                    intent.putExtra("classId", bean.classId);
                    // paperTypeId stays null for types other than "6" and "7", and then no
                    // studentId or lessonId is added either. Type "6" takes the student from the
                    // message's userId and the lesson from courseUnitId; type "7" takes both from
                    // the bean.
                    String paperTypeId = null;
                    if (bean.type.equals("6")) { //作业被点评
                        intent.putExtra("studentId", messageEntity.data.message.get(position).userId);
                        intent.putExtra("lessonId", bean.courseUnitId);
                        paperTypeId = "2";
                    } else if (bean.type.equals("7")) { //测试被批改
                        intent.putExtra("studentId", bean.studentId);
                        intent.putExtra("lessonId", bean.lessonId);
                        paperTypeId = "4";
                    }
                    intent.putExtra("paperTypeId", paperTypeId); //必传参数:2：作业；4：测试
                    intent.putExtra("className", bean.lessonName);
                    startActivity(intent);
                } else { //直播提醒
                    Presenter.readMessage(token, messageEntity.data.message.get(position).messageId);
                    Intent intent = new Intent(MessageDetailActivity.this, LiveDetailActivity.class);  //直播直播提醒
                    intent.putExtra("roomId", bean.roomId);
                    intent.putExtra("studentCode", bean.studentCode);
                    intent.putExtra("liveTime", "");
                    startActivity(intent);
                }
            }
        });
        // The new layout manager and adapter replace any earlier ones on the RecyclerView.
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }

    @Override
    public void MessageDetailError(String error) {
        // The error is logged and the popup closed; the list keeps any earlier contents.
        LogX.d("SHX", error);
        isFetchingDetail = false;
        hideLoadingView();
    }

    @Override
    public void ReadMessageSuccess(ReadMessageResult readMessageResult) {
        // Reload after a message is marked read, so the list shows its new state.
        Presenter.getDetailMessage(token, messageType);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen fetches the list again without setting isFetchingDetail, so no
        // loading popup appears.
        Presenter.getDetailMessage(token, messageType);
    }

    /**
     * A failed readMessage is ignored; the screen already opened stays open.
     */
    @Override
    public void ReadMessageError(String error) {

    }

    @Override
    public void ReadAllMessageSuccess(ReadMessageResult readMessageResult) {

    }

    @Override
    public void ReadAllMessageError(String error) {

    }


    /**
     * Shows the popup with the given text, centred over the first child of the content view. If
     * the popup was not built it does nothing, and any exception is logged instead of thrown.
     */
    public void showLoadingView(String text) {
        try {
            if (popLoadingView != null && popLoadingTv != null) {
                popLoadingTv.setText(text);
                popLoadingView.showAtLocation(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogX.e("showLoadingView", e.toString());
        }
    }

    private void initLoadingView() {
        try {
            if (popLoadingView == null) {
                View view = LayoutInflater.from(this).inflate(R.layout.loading_layout, null, false);
                popLoadingView = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popLoadingView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // The focus passed as true to the constructor is switched off here, while touches
                // stay enabled.
                popLoadingView.setFocusable(false);
                popLoadingView.setTouchable(true);
                popLoadingTv = view.findViewById(R.id.loading_text);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogX.e("showLoadingView", e.toString());
        }
    }

    public void hideLoadingView() {
        // Only a showing popup is dismissed, so this can be called more than once without effect.
        if (popLoadingView != null && popLoadingView.isShowing()) {
            popLoadingView.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The popup is closed before super.onDestroy, so it is not left attached to a window that
        // is going away.
        hideLoadingView();
        super.onDestroy();
    }
}
