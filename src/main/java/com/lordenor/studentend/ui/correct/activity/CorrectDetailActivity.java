/*
 * Shows one correction's detail: entries fetched by the presenter for the correctId from the
 * intent, a video player, and voice playback per entry. initData reads correctId and questionId
 * and requests the detail. getDetailSuccess fills the list and loads the first entry's video; when
 * that entry's correctState is "1", it reveals the go area whose button opens
 * CorrectUploadVideoActivity. Tapping an entry switches the player to its video and marks it as
 * the only selected row. Voice and video playback stop each other, and both are released when the
 * screen pauses.
 */
package com.lordenor.studentend.ui.correct.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseActivity;
import com.lordenor.studentend.constant.WebCode;
import com.lordenor.studentend.di.compont.DaggerCorrectDetailComponent;
import com.lordenor.studentend.di.modules.CorrectDetailModules;
import com.lordenor.studentend.ui.correct.Adapter.CorrectDetailAdapter;
import com.lordenor.studentend.ui.correct.contract.CorrectDetailContract;
import com.lordenor.studentend.ui.correct.entity.CorrectDetailBean;
import com.lordenor.studentend.ui.correct.entity.CorrectDetailEntity;
import com.lordenor.studentend.ui.correct.presenter.CorrectDetailP;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.utils.AudioPlayerView;
import com.lordenor.studentend.utils.MyJzvdStd;
import com.lordenor.studentend.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter reports results back through getDetailSuccess and getDetailError.
 */
public class CorrectDetailActivity extends BaseActivity<CorrectDetailP> implements CorrectDetailContract.CorrectDetailIView {


    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    private TextView tv_back;
    private TextView tv_title;
    private RecyclerView recyclerView;
    private CorrectDetailAdapter adapter;
    /**
     * Backs every click handler: adapter positions index into this list, which getDetailSuccess
     * replaces with the response data.
     */
    private List<CorrectDetailBean> mList;
    private MyJzvdStd myJzvdStd;
    private String correctId;
    private String questionId;

    @Override
    public int layoutId() {
        return R.layout.activity_correct_detail;
    }

    @Override
    public void initView() {
        tv_back=findViewById(R.id.tv_back);
        tv_title=findViewById(R.id.title);
        myJzvdStd=findViewById(R.id.video);
        recyclerView=findViewById(R.id.recyclerView);
        tv_go=findViewById(R.id.tv_go);
        ll_go=findViewById(R.id.ll_go);

        mList=new ArrayList<>();
        LinearLayoutManager manager=new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        // Starts empty; rows arrive only through getDetailSuccess.
        adapter=new CorrectDetailAdapter(R.layout.item_correct);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        tv_title.setText("我的订正");
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myJzvdStd.titleTextView.setVisibility(View.GONE);
        myJzvdStd.thumbImageView.setImageResource(R.drawable.live_background);
        // Selecting an entry loads its video into the single player and clears every other select
        // flag, so after the full refresh at most one row shows as selected.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                myJzvdStd.setUp(mList.get(position).getCorrectVideo(),"");
                for (int i=0;i<mList.size();i++){
                    mList.get(i).setSelect(false);
                }
                mList.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
            }
        });
        // When the video starts playing, the voice clip last started from the list is stopped, so
        // the two never play together.
        myJzvdStd.setVideoStateListener(new MyJzvdStd.VideoStateListener() {
            @Override
            public void videoState(int state) {
                if (state==Jzvd.STATE_PLAYING){
                    if (playerView!=null){
                        playerView.stop();
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.text_audio:
                        // Remembers the tapped audio view so the video listener, onPause and
                        // onDestroy can stop it later; this happens even when the entry has no
                        // voice URL.
                        playerView = (AudioPlayerView) view;
                        if (!TextUtils.isEmpty(mList.get(position).getEvaluateVoice())){
                            playerView.setUrl(mList.get(position).getEvaluateVoice());
                            playerView.setOnClick();
                            // Only the tapped entry stays flagged as playing; all other flags are
                            // cleared before the refresh.
                            for (int i=0;i<mList.size();i++){
                                mList.get(i).setPlaying(false);
                            }
                            mList.get(position).setPlaying(true);
                            adapter.notifyDataSetChanged();
                            // 视频正在播放时暂停视频
                            if (myJzvdStd.state == Jzvd.STATE_PLAYING) {
                                // Clicking the start button of a playing video pauses it, keeping
                                // audio and video exclusive in this direction too.
                                myJzvdStd.startButton.performClick();
                            }

                        }
                        break;
                }
            }
        });
        // Sends an empty correctState to the upload screen, which passes it on to its page.
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,CorrectUploadVideoActivity.class);
                intent.putExtra("correctId",correctId);
                intent.putExtra("questionId",questionId);
                intent.putExtra("correctState","");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every JZ video player, not only this one, whenever the screen leaves the
        // foreground.
        Jzvd.releaseAllVideos();//关闭视频资源
        if (playerView != null) { //关闭音频资源
            playerView.stop();
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets Back first, for instance to leave full screen; only when it returns
        // false does the activity handle Back as usual.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    private AudioPlayerView playerView;
    private TextView tv_go;
    private LinearLayout ll_go;
    @Override
    protected void onDestroy() {
        if (playerView != null) {
            playerView.stop();
        }
        super.onDestroy();

    }

    @Override
    public void initData() {
        if (getIntent()!=null){
            correctId=getIntent().getStringExtra("correctId");
            questionId=getIntent().getStringExtra("questionId");
        }
        // Presenter is injected in setUpDagger; correctId is null when the launching intent lacks
        // the extra, and it is sent as is.
        Presenter.getCorrectDetail(SPUtils.getSPUtils().getToken(),correctId);
    }

    @Override
    public void setUpDagger() {
        DaggerCorrectDetailComponent.builder()
                .correctDetailModules(new CorrectDetailModules(this))
                .build()
                .Inject(this);
    }

    @Override
    public void getDetailSuccess(CorrectDetailEntity correctDetailEntity) {
        // The response code is a string parsed as an int. Codes other than the three handled
        // values are ignored, and a non-numeric code throws NumberFormatException.
        switch (Integer.parseInt(correctDetailEntity.code)){
            case WebCode.SUCCESS:
                mList.clear();
                // Both the old list and the adapter data are cleared so rows from an earlier
                // response do not remain; mList then refers to the new response list.
                adapter.getData().clear();
                mList = correctDetailEntity.getData();
                adapter.addData(mList);
                // The empty-view layout shows only when the new data is empty.
                adapter.setEmptyView(R.layout.item_list_empty,recyclerView);
                // For a non-empty result the player starts on the first entry's video. ll_go is
                // made visible only when that first entry's correctState equals "1"; otherwise it
                // keeps whatever visibility it had.
                if (!mList.isEmpty()) {
                    myJzvdStd.setUp(mList.get(0).getCorrectVideo(),"");
                    if (adapter.getData().get(0).getCorrectState().equals("1")){
                        ll_go.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(correctDetailEntity.msg);
                break;
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(correctDetailEntity.msg);
                // A logged-out response opens the login screen and closes this one.
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void getDetailError(String error) {
        // The error text from the presenter is not shown; a fixed network hint is used instead.
        ToastUtils.showShort("请检查网络！");
    }
}
