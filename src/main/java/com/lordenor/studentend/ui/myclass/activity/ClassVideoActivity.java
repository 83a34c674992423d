/*
 * Shows a lesson's video together with a button that either starts the lesson's test or opens its
 * analysis report, depending on what the server returns. The title, lessonId and classId extras
 * are read in initData or onNewIntent, and both then fetch the video. onResume fetches the paper
 * ids, and each paper of type "1" triggers a send-state request whose reply rewires the start
 * button. Every presenter success callback switches on the response code in the same way: on
 * success it updates the view, on logged-out it opens LoginActivity and finishes, and on error it
 * shows a toast. Playback is released on pause and on destroy.
 */
package com.lordenor.studentend.ui.myclass.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseActivity;
import com.lordenor.studentend.constant.WebCode;
import com.lordenor.studentend.di.compont.DaggerClassVideoComponent;
import com.lordenor.studentend.di.modules.ClassVideoModules;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.ui.myclass.contract.ToDoVideoContract;
import com.lordenor.studentend.ui.myclass.entity.PageIdEntity;
import com.lordenor.studentend.ui.myclass.entity.SendStateEntity;
import com.lordenor.studentend.ui.myclass.entity.VideoEntity;
import com.lordenor.studentend.ui.myclass.presenter.ToDoVideoP;
import com.lordenor.studentend.utils.MyJzvdStd;
import com.lordenor.studentend.utils.SPUtils;

public class ClassVideoActivity extends BaseActivity<ToDoVideoP> implements ToDoVideoContract.ToDoVideoIView , MyJzvdStd.VideoStateListener {
    private TextView tv_back,tv_title;
    private TextView tv_tips,tv_start;
    private MyJzvdStd myJzvdStd;
    private String title,lessonId,classId;
    /**
     * Last playback state pushed by MyJzvdStd through videoState; in this class it is read only by
     * the debug log in the test button's click handler.
     */
    private int VIDEO_STATE;
    /**
     * Id of the last type "1" paper seen in getPageIdSuccess, forwarded as the "pageId" extra to
     * TestWebActivity.
     */
    private String pageId;

    @Override
    public int layoutId() {
        return R.layout.activity_todo_video;
    }

    @Override
    public void initView() {
        tv_back = findViewById(R.id.tv_back);
        tv_title = findViewById(R.id.title);
        tv_start = findViewById(R.id.tv_start);
        tv_tips = findViewById(R.id.tv_tips);
        myJzvdStd = findViewById(R.id.video);
    }

    @Override
    public void initListener() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Placeholder action; getSendStateSuccess replaces this listener once the server
                // reports whether the test was taken.
                ToastUtils.showShort("暂无试卷");
            }
        });

        // Registers this activity so that videoState receives the player's state changes.
        myJzvdStd.setVideoStateListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so that later getIntent calls return the new extras rather
        // than the launch ones.
        setIntent(intent);
        // With a null intent, the fields keep their previous values and the video is re-requested
        // for the old lessonId.
        if (intent != null){
            title = intent.getStringExtra("title");
            lessonId = intent.getStringExtra("lessonId");
            classId = intent.getStringExtra("classId");
        }
        tv_title.setText(title);
        Presenter.getClassVideo(SPUtils.getSPUtils().getToken(),lessonId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The paper ids are re-requested on every resume, so the start button is recomputed each
        // time the screen comes back to the foreground.
        Presenter.getPaperId(SPUtils.getSPUtils().getToken(),lessonId);
    }

    @Override
    public void initData() {
        // Same extraction as onNewIntent, but applied to the launch intent.
        if (getIntent() != null){
            title = getIntent().getStringExtra("title");
            lessonId = getIntent().getStringExtra("lessonId");
            classId = getIntent().getStringExtra("classId");
        }
        tv_title.setText(title);
        Presenter.getClassVideo(SPUtils.getSPUtils().getToken(),lessonId);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void setUpDagger() { DaggerClassVideoComponent.builder().classVideoModules(new ClassVideoModules(this)).build().Inject(this); }

    @Override
    public void getVideoSuccess(VideoEntity videoEntity) {
        // The code is a numeric string, so a non-numeric value throws NumberFormatException; codes
        // that match no case are ignored.
        switch (Integer.parseInt(videoEntity.code)){
            case WebCode.SUCCESS:
                // With an empty or null file URL, setUp is skipped and the player's start button
                // only shows a "no video" toast.
                if (TextUtils.isEmpty(videoEntity.getData().getFile_url())) {
                    myJzvdStd.startButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showShort("暂无视频");
                        }
                    });
                }else{
                    myJzvdStd.setUp(videoEntity.getData().getFile_url(),videoEntity.getData().getFile_name());
                }
                // These cosmetic changes apply in both branches, including when there is no video.
                myJzvdStd.progressBar.setVisibility(View.INVISIBLE);
                myJzvdStd.thumbImageView.setImageResource(R.drawable.live_background);
                myJzvdStd.titleTextView.setVisibility(View.GONE);//隐藏多余的显示
                break;
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(videoEntity.msg);
                startActivity(new Intent(ClassVideoActivity.this, LoginActivity.class));
                finish();
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(videoEntity.msg);
                break;
        }
    }

    @Override
    public void getVideoError(String error) {

    }

    @Override
    public void getPageIdSuccess(PageIdEntity entity) {
        switch (Integer.parseInt(entity.code)){
            case WebCode.SUCCESS:
                // The loop does not stop at the first match: each type "1" paper sends its own
                // request and overwrites pageId, so with two such papers pageId ends as the second
                // one's id.
                if (entity.getData().size()>0){
                    for (PageIdEntity.PageIdBean bean : entity.getData()){
                        if (bean.getPaperTypeId().equals("1")){
                            pageId = bean.getId();
                            Presenter.getSendState(SPUtils.getSPUtils().getToken(),classId,lessonId,bean.getId());
                        }
                    }
                }
                break;
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(entity.msg);
                startActivity(new Intent(ClassVideoActivity.this, LoginActivity.class));
                finish();
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(entity.msg);
                break;
        }
    }

    @Override
    public void getPageIdError(String error) {

    }

    @Override
    public void getSendStateSuccess(SendStateEntity entity) {
        // Only the success code is handled; any other code leaves the start button with its
        // placeholder toast.
        if (Integer.parseInt(entity.code) == WebCode.SUCCESS){
            //entity.getData()=0时显示开始测试，否则显示查看分析报告
            if (entity.getData().equals("0")){
                // The tips line is visible only while the test has not been taken, and is hidden
                // in the report branch.
                tv_tips.setVisibility(View.VISIBLE);
                tv_start.setText("开始闯关测试");
                tv_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogX.d("tester","video.state = " + VIDEO_STATE);
                        // The test page receives the ids plus pageId; if no type "1" paper
                        // arrived, the pageId extra is null.
                        Intent intent = new Intent(mContext,TestWebActivity.class);
                        intent.putExtra("classId",classId);
                        intent.putExtra("lessonId",lessonId);
                        intent.putExtra("pageId",pageId);
                        intent.putExtra("title",title);
                        startActivity(intent);
                    }
                });
            }else{
                tv_tips.setVisibility(View.INVISIBLE);
                tv_start.setText("查看分析报告");
                tv_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext,ReportWebActivity.class);
                        intent.putExtra("classId",classId);
                        intent.putExtra("lessonId",lessonId);
                        // The report title joins the stored student name, the lesson title and a
                        // fixed suffix; a name N and title T give "N T 测评报告".
                        intent.putExtra("title",SPUtils.getSPUtils().getName()+" "+title+" 测评报告");
                        intent.putExtra("lessonTitle",title);
                        intent.putExtra("studentId",SPUtils.getSPUtils().getStudentId());
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public void getSendStateError(String error) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback whenever the screen leaves the foreground, including
        // when the test or report screen is opened.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void videoState(int state) {
        VIDEO_STATE = state;
    }

    @Override
    protected void onDestroy() {
        // Released again before the superclass teardown, in case playback is still set up when the
        // activity is destroyed.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }
}
