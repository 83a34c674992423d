/*
 * Shows one live session's details and its playback recordings, and lets the student join the live
 * room or open a recording. initData reads the room and session fields from the launching Intent
 * and asks the presenter for the details. The presenter answers through the LiveDetailIView
 * callbacks, which fill the views and the playback list. The type extra picks how the room is
 * joined: "1" first requests a sign from the server and then enters the interactive class, while
 * any other value joins with the student code. In every reply, the code chooses between using the
 * data, showing a toast, or going back to login.
 */
package com.lordenor.studentend.ui.live.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.groupclassui.InteractiveClassUI;
import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.videoplayer.ui.playback.PBRoomUI;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseActivity;
import com.lordenor.studentend.constant.WebCode;
import com.lordenor.studentend.di.compont.DaggerLiveDetailComponent;
import com.lordenor.studentend.di.modules.LiveDetailModules;
import com.lordenor.studentend.ui.live.adapter.LivePlayBackAdapter;
import com.lordenor.studentend.ui.live.contract.LiveDetailContract;
import com.lordenor.studentend.ui.live.entity.LiveDetailBean;
import com.lordenor.studentend.ui.live.entity.LiveDetailEntity;
import com.lordenor.studentend.ui.live.entity.PlayBackEntity;
import com.lordenor.studentend.ui.live.entity.SignEntity;
import com.lordenor.studentend.ui.live.presenter.LiveDetailP;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.utils.SPUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class LiveDetailActivity extends BaseActivity<LiveDetailP> implements LiveDetailContract.LiveDetailIView {


    private TextView tv_back, tab_title, live_title, live_name, live_time,into_live;
    private LivePlayBackAdapter adapter;
    /**
     * All five come from Intent extras in initData. liveState is later replaced by the server
     * value, and liveType "1" selects the signed path for both joining and playback attendance.
     */
    private String roomId, studentCode, liveTime, liveType, liveState;
    private RecyclerView recyclerView;
    /**
     * Set from the last successful detail reply and indexed by adapter position on item click, so
     * it must hold exactly the items the adapter shows.
     */
    private List<LiveDetailBean.PlayBackList> playBackLists;

    @Override
    public void initView() {
        tv_back = findViewById(R.id.tv_back);
        tab_title = findViewById(R.id.title);
        live_title = findViewById(R.id.tv_title);
        live_name = findViewById(R.id.tv_name);
        live_time = findViewById(R.id.tv_time);
        into_live=findViewById(R.id.tv_live);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new LivePlayBackAdapter(R.layout.item_live_play_back);
        recyclerView.setAdapter(adapter);
        // The adapter shows this view while its data is empty, for example when the reply carries
        // no playback list.
        adapter.setEmptyView(R.layout.live_detail_empty, recyclerView);
        tab_title.setText("直播详情");
    }


    @Override
    public void setUpDagger() {
        // Builds the component around this view and injects the presenter; every Presenter call
        // below depends on this having run.
        DaggerLiveDetailComponent.builder().liveDetailModules(new LiveDetailModules(this)).build().Inject(this);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_live_detail;
    }

    @Override
    public void initListener() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
            into_live.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the analytics event on each tap, whichever join path follows.
                    MobclickAgent.onEvent(mContext,"enterRoom");
                    // Type "1" cannot join at once: it first fetches a sign, and joining continues
                    // in getSignSuccess once that reply arrives.
                    if(!TextUtils.isEmpty(liveType)&&liveType.equals("1")){
                        Presenter.getSign(SPUtils.getSPUtils().getToken(), roomId, SPUtils.getSPUtils().getName(), "0", SPUtils.getSPUtils().getStudentId(), SPUtils.getSPUtils().getPhoto());
                    }else {

                        // Other types join with the studentCode extra and the stored name and
                        // photo, with no server round trip.
                        LPJoinCodeEnterRoomModel enterRoomModel = new LPJoinCodeEnterRoomModel(
                                studentCode,
                                SPUtils.getSPUtils().getName(),
                                SPUtils.getSPUtils().getPhoto(),
                                LPConstants.LPUserType.Student);
                        LiveSDKWithUI.enterRoom(LiveDetailActivity.this.mContext, enterRoomModel);
                    }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!TextUtils.isEmpty(liveType)&&liveType.equals("1")){
                    // Attendance is reported for type "1" only, and the recording opens without
                    // waiting for this reply, whose result only reaches updateLiveSuccess.
                    Presenter.updateliveAttendance(SPUtils.getSPUtils().getToken(), SPUtils.getSPUtils().getStudentId(), roomId);
                }
                // Uses the room id, token and session id of the tapped recording, not the
                // activity's roomId.
                PBRoomUI.enterPBRoom(mContext, playBackLists.get(position).getRoomId(), playBackLists.get(position).getToken(), playBackLists.get(position).getSessionId(), null);
            }
        });
    }


    @Override
    public void initData() {
        if (getIntent() != null) {
            roomId = getIntent().getStringExtra("roomId");
            studentCode = getIntent().getStringExtra("studentCode");
            liveTime = getIntent().getStringExtra("liveTime");
            liveType=getIntent().getStringExtra("type");
            liveState=getIntent().getStringExtra("liveState");
        }
        // State "2" hides the join button until the detail reply decides again; a missing extra
        // leaves the button visible.
        if (!TextUtils.isEmpty(liveState) && "2".equals(liveState)) {
            into_live.setVisibility(View.GONE);
        } else {
            into_live.setVisibility(View.VISIBLE);
        }

        Presenter.getLiveDetail(SPUtils.getSPUtils().getToken(), roomId);
    }

    @Override
    public void LiveDetailSuccess(LiveDetailEntity liveDetailEntity) {
        // The code must be a numeric string; a code that matches none of the three cases leaves
        // the screen unchanged.
        switch (Integer.parseInt(liveDetailEntity.code)) {
            case WebCode.SUCCESS:
                LiveDetailBean liveDetailBean = liveDetailEntity.getData();
                live_title.setText("直播主题：" + liveDetailBean.getLiveTitle());
                live_name.setText("主讲教师：" + liveDetailBean.getTeacherName());
                live_time.setText("直播时间：" + liveTime);
                // The server state replaces the Intent value, so later checks use the fresh one.
                liveState=liveDetailBean.getLiveState();
                // Long sessions, or sessions without an end time, keep the button visible even in
                // state "2". Otherwise state "2" hides it: isLong 0, an end time set and state "2"
                // give GONE.
                if (liveDetailBean.getIsLong() == 1||TextUtils.isEmpty(liveDetailBean.getEndTime())){
                    into_live.setVisibility(View.VISIBLE);
                }else {
                    if (!TextUtils.isEmpty(liveState) && "2".equals(liveState)) {
                        into_live.setVisibility(View.GONE);
                    } else {
                        into_live.setVisibility(View.VISIBLE);
                    }
                }
                playBackLists = liveDetailBean.getPlayBackList();
                // Old rows are dropped first, so a repeated reply does not add duplicates; a null
                // list leaves the adapter empty and the empty view appears.
                adapter.getData().clear();
                if (playBackLists != null) {
                    adapter.addData(playBackLists);
                }
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(liveDetailEntity.msg);
                break;
            // An expired login shows the message, opens LoginActivity and finishes this screen so
            // it is no longer on the back stack.
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(liveDetailEntity.msg);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void LiveDetailError(String errorMsg) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void getSignSuccess(SignEntity signEntity) {
        switch (Integer.parseInt(signEntity.code)) {
            case WebCode.SUCCESS:
                // The sign and student number come from the reply, and the name and photo from
                // SPUtils; roomId must parse as a long or Long.parseLong throws
                // NumberFormatException.
                LPSignEnterRoomModel model = new LPSignEnterRoomModel(
                        Long.parseLong(roomId),
                        SPUtils.getSPUtils().getName(),
                        signEntity.getData().getStuNo(),
                        SPUtils.getSPUtils().getPhoto(), 0,
                        LPConstants.LPUserType.Student,
                        signEntity.getData().getSign());
                InteractiveClassUI.enterRoom(mContext, model);
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(signEntity.msg);
                break;
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(signEntity.msg);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void getSignError(String errorMsg) {

    }

    @Override
    public void updateLiveSuccess(PlayBackEntity playBackEntity) {
        switch (Integer.parseInt(playBackEntity.code)) {
            case WebCode.SUCCESS:
                // Success is only logged; the reply does not affect the recording, which is
                // already opening.
                LogX.d("ljd---->", playBackEntity.isData()+"");

                break;
            case WebCode.ERROR:
                ToastUtils.showShort(playBackEntity.msg);
                break;
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(playBackEntity.msg);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void updateLiveError(String errorMsg) {

    }
}
