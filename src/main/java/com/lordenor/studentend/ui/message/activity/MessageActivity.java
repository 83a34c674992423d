/*
 * Shows one summary row for each of four message kinds (lesson, correct, live and analysis), with
 * the newest entry's title, its date and a red dot when it is unread. initData reads the saved
 * token and asks the presenter for messages. The presenter answers through MessageSuccess, which
 * fills all four rows, and the same request is sent again from onRestart and after a successful
 * read-all. Tapping a row opens MessageDetailActivity with a messageType string, and the eye
 * button opens a confirmation dialog that asks the presenter to mark every message read.
 */
package com.lordenor.studentend.ui.message.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseActivity;
import com.lordenor.studentend.di.compont.DaggerMessageComponent;
import com.lordenor.studentend.di.modules.MessageModules;
import com.lordenor.studentend.ui.message.contract.MessageContract;
import com.lordenor.studentend.ui.message.entity.FirstMessageEntity;
import com.lordenor.studentend.ui.message.entity.ReadMessageResult;
import com.lordenor.studentend.ui.message.presenter.MessagePresenter;
import com.lordenor.studentend.utils.SPUtils;

/**
 * MessageActivity
 * 消息提醒界面
 */
public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageContract.MessageContractIView {
    //UI控件
    private TextView back, lesson, correct, live, analysis, lessonTime, correctTime, liveTime, analysisTime, title;
    /**
     * Row containers and dots follow the same order as the texts: ids ending 1 to 4 belong to
     * lesson, correct, live and analysis, matching the messageType values "1" to "4" sent by the
     * row listeners.
     */
    private RelativeLayout lessonRel, correctRel, liveRel, analysisRel;
    private ImageView eye;
    /**
     * Unread dots; MessageSuccess shows one only when the newest entry of its kind has isRead "0".
     */
    private View lessonPoint, correctPoint, livePoint, analysisPoint;
    //数据变量
    private String token;

    @Override
    public int layoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        eye = findViewById(R.id.eye);
        back = (TextView) findViewById(R.id.tv_back);
        title = (TextView) findViewById(R.id.title);
        lesson = (TextView) findViewById(R.id.message_text1);
        correct = (TextView) findViewById(R.id.message_text2);
        live = (TextView) findViewById(R.id.message_text3);
        analysis = (TextView) findViewById(R.id.message_text4);
        lessonTime = (TextView) findViewById(R.id.message_time1);
        correctTime = (TextView) findViewById(R.id.message_time2);
        liveTime = (TextView) findViewById(R.id.message_time3);
        analysisTime = (TextView) findViewById(R.id.message_time4);
        lessonRel = (RelativeLayout) findViewById(R.id.message_rel1);
        correctRel = (RelativeLayout) findViewById(R.id.message_rel2);
        liveRel = (RelativeLayout) findViewById(R.id.message_rel3);
        analysisRel = (RelativeLayout) findViewById(R.id.message_rel4);

        lessonPoint = findViewById(R.id.point1);
        correctPoint = findViewById(R.id.point2);
        livePoint = findViewById(R.id.point3);
        analysisPoint = findViewById(R.id.point4);
    }

    @Override
    public void initListener() {
        // The eye icon is set visible here, and its click opens the read-all dialog.
        eye.setVisibility(View.VISIBLE);
        eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Dialog and view are inflated on every tap, so nothing from an earlier
                // dialog is reused.
                final Dialog dialogCleanMessage = new Dialog(mContext, R.style.Theme_updateDialog);
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogViewCharge = inflater.inflate(R.layout.dialog_clean_message, null);
                TextView cancel = (TextView) dialogViewCharge.findViewById(R.id.cancel);
                TextView ok = (TextView) dialogViewCharge.findViewById(R.id.ok);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogCleanMessage.dismiss();
                    }
                });
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the token read in initData; on success, ReadAllMessageSuccess
                        // fetches the messages again so the dots clear.
                        Presenter.readAllMessage(token);
                        dialogCleanMessage.dismiss();
                    }
                });
                dialogCleanMessage.show();
                dialogCleanMessage.setContentView(dialogViewCharge);
                // Touching outside does not close the dialog, while setCancelable(true) still lets
                // the back key close it.
                dialogCleanMessage.setCanceledOnTouchOutside(false);
                dialogCleanMessage.setCancelable(true);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each row passes its kind as a string: lesson "1", correct "2", live "3", analysis "4".
        // MessageDetailActivity picks its title and tap targets from this value, and "3" falls
        // into its final branch.
        lessonRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                intent.putExtra("messageType", "1");
                startActivity(intent);
            }
        });
        correctRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                intent.putExtra("messageType", "2");
                startActivity(intent);
            }
        });
        liveRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                intent.putExtra("messageType", "3");
                startActivity(intent);
            }
        });
        analysisRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                intent.putExtra("messageType", "4");
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {
        title.setText("消息提醒");
        // The token is read once here; onRestart and ReadAllMessageSuccess reuse this value
        // without reading it again.
        token = SPUtils.getSPUtils().getToken();
        //网络请求
        Presenter.getMessage(token);

    }


    @Override
    public void setUpDagger() {
        // The component gets a module built with this activity as the view, and Inject fills
        // Presenter through MessageActivity_MembersInjector.
        DaggerMessageComponent.builder().
                messageModules(new MessageModules(this))
                .build()
                .Inject(this);
    }


    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    /**
     * Fills the four rows in turn from the first element of each list. A null entity, null data,
     * or a null or empty list puts placeholder text in that row and hides its date and dot, so
     * each row is decided independently of the others.
     */
    @Override
    public void MessageSuccess(FirstMessageEntity messageEntity) {
        if (messageEntity != null && messageEntity.data != null && messageEntity.data.correct != null && !messageEntity.data.correct.isEmpty()) {
            correct.setText(messageEntity.data.correct.get(0).title);
            correctTime.setVisibility(View.VISIBLE);
            // Only the text before the first space of createTime is shown, so a value of the form
            // "<day> <time>" shows just "<day>".
            correctTime.setText(messageEntity.data.correct.get(0).createTime.substring(0, messageEntity.data.correct.get(0).createTime.indexOf(" ")));
            // The string "0" is taken as unread; any other isRead value hides the dot.
            if (messageEntity.data.correct.get(0).isRead.equals("0")) { //如果未读改变小红点
                correctPoint.setVisibility(View.VISIBLE);
            } else {
                correctPoint.setVisibility(View.GONE);
            }
        } else {
            correct.setText("暂无错题！");
            // The time is hidden here and shown again by the next result with an entry.
            correctTime.setVisibility(View.GONE);
            correctPoint.setVisibility(View.GONE);
        }
        if (messageEntity != null && messageEntity.data != null && messageEntity.data.analysis != null && !messageEntity.data.analysis.isEmpty()) {
            analysis.setText(messageEntity.data.analysis.get(0).title);
            analysisTime.setVisibility(View.VISIBLE);
            // Same cut as the correct row: only the part of createTime before its first space is
            // shown.
            analysisTime.setText(messageEntity.data.analysis.get(0).createTime.substring(0, messageEntity.data.analysis.get(0).createTime.indexOf(" ")));
            if (messageEntity.data.analysis.get(0).isRead.equals("0")) { //如果未读改变小红点
                analysisPoint.setVisibility(View.VISIBLE);
            } else {
                analysisPoint.setVisibility(View.GONE);
            }
        } else {
            analysis.setText("暂无学情信息！");
            analysisTime.setVisibility(View.GONE);
            analysisPoint.setVisibility(View.GONE);
        }
        if (messageEntity != null && messageEntity.data != null && messageEntity.data.liveStu != null && !messageEntity.data.liveStu.isEmpty()) {
            live.setText(messageEntity.data.liveStu.get(0).title);
            liveTime.setVisibility(View.VISIBLE);
            liveTime.setText(messageEntity.data.liveStu.get(0).createTime.substring(0, messageEntity.data.liveStu.get(0).createTime.indexOf(" ")));
            if (messageEntity.data.liveStu.get(0).isRead.equals("0")) { //如果未读改变小红点
                livePoint.setVisibility(View.VISIBLE);
            } else {
                livePoint.setVisibility(View.GONE);
            }
        } else {
            live.setText("暂无直播课程！");
            liveTime.setVisibility(View.GONE);
            livePoint.setVisibility(View.GONE);
        }
        // The lesson row is filled last but depends on nothing set by the earlier blocks.
        if (messageEntity != null && messageEntity.data != null && messageEntity.data.lesson != null && !messageEntity.data.lesson.isEmpty()) {
            lesson.setText(messageEntity.data.lesson.get(0).title);
            lessonTime.setVisibility(View.VISIBLE);
            lessonTime.setText(messageEntity.data.lesson.get(0).createTime.substring(0, messageEntity.data.lesson.get(0).createTime.indexOf(" ")));
            if (messageEntity.data.lesson.get(0).isRead.equals("0")) { //如果未读改变小红点
                lessonPoint.setVisibility(View.VISIBLE);
            } else {
                lessonPoint.setVisibility(View.GONE);
            }
        } else {
            lesson.setText("暂无课程！");
            lessonTime.setVisibility(View.GONE);
            lessonPoint.setVisibility(View.GONE);
        }
    }

    /**
     * Errors are only logged; the rows keep whatever they showed before.
     */
    @Override
    public void MessageError(String error) {
        Log.d("SHX", error);

    }

    @Override
    public void ReadAllMessageSuccess(ReadMessageResult readMessageResult) {
        // Fetch again after all messages are marked read, so the rows and dots reflect the new
        // state.
        Presenter.getMessage(token);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetching again on return refreshes the rows and dots, for instance after
        // MessageDetailActivity, where opening a message marks it read.
        Presenter.getMessage(token);
    }

    /**
     * A failed read-all is ignored, so the rows stay as they were.
     */
    @Override
    public void ReadAllMessageError(String error) {

    }
}
