/*
 * Displays one lesson's files and lets the student open each one. Selecting a tab sets currentPos
 * and sends a request through the injected presenter. The response lands in getCourseSuccess or
 * getPaperSuccess, which replaces the shared mList and the adapter rows and tells the adapter
 * which tab the list belongs to. An item click looks up the clicked row in mList and opens a
 * screen according to that adapter tab. initListener depends on the adapter and header view that
 * initView creates, and the requests need the ids that initData reads from the intent.
 */
package com.lordenor.studentend.ui.myclass.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseActivity;
import com.lordenor.studentend.constant.WebCode;
import com.lordenor.studentend.di.compont.DaggerClassDetailComponent;
import com.lordenor.studentend.di.modules.ClassDetailModules;
import com.lordenor.studentend.ui.live.entity.TabEntity;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.ui.myclass.adapter.ClassDetailAdapter;
import com.lordenor.studentend.ui.myclass.contract.DoneContract;
import com.lordenor.studentend.ui.myclass.entity.CourseBean;
import com.lordenor.studentend.ui.myclass.entity.CourseEntity;
import com.lordenor.studentend.ui.myclass.presenter.DoneP;
import com.lordenor.studentend.utils.MyJzvdStd;
import com.lordenor.studentend.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one lesson's files under three tabs (video, teaching material, paper); currentPos records
 * the selected tab and decides how a loaded list is shown, and the adapter keeps the tab of the
 * list it shows, which decides which screen an item click opens.
 */
public class ClassDetailActivity extends BaseActivity<DoneP> implements DoneContract.DoneIView {
    private RecyclerView recyclerView;
    private TextView tv_back,tv_title;
    /**
     * A tab's position in this array is the position onTabSelect receives, so reordering these
     * titles changes which request each tab sends.
     */
    private String[] tab_title = {"视频", "教学资料", "试卷"};
    private ArrayList<CustomTabEntity> tabData = new ArrayList<>();
    private CommonTabLayout tabLayout;
    private ClassDetailAdapter adapter;
    /**
     * Holds the embedded video player. It is a list header only while the video tab is selected
     * and is removed for the other two tabs.
     */
    private View headView;
    /**
     * Item clicks index into this list. Each successful load points it at the new response data,
     * so a row position matches the rows currently shown.
     */
    private List<CourseBean> mList;
    /**
     * Holds the last selected tab. A response is read against this value when it arrives, not when
     * its request was sent.
     */
    private int currentPos;
    //接收值
    private String title, courseId, lessonId;
    /**
     * The player inside headView. It is set up from the first video each time the video list
     * loads.
     */
    private MyJzvdStd myJzvdStd;

    @Override
    public int layoutId() {
        return R.layout.activity_done;
    }

    @Override
    public void initView() {
        tv_back = findViewById(R.id.tv_back);
        tv_title = findViewById(R.id.title);
        tabLayout = findViewById(R.id.class_tab);
        recyclerView = findViewById(R.id.recyclerView);
        for (int i = 0; i < tab_title.length; i++) {
            tabData.add(new TabEntity(tab_title[i]));
        }
        mList = new ArrayList<>();
        tabLayout.setTabData(tabData);
        // Starts on the video tab, which matches the first request that initData sends.
        tabLayout.setCurrentTab(0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ClassDetailAdapter(this, R.layout.item_class_detail);
        recyclerView.setAdapter(adapter);
        // Inflated with attachToRoot false because the adapter attaches it as a header rather than
        // the RecyclerView attaching it directly.
        headView = LayoutInflater.from(this).inflate(R.layout.item_class_head_view, recyclerView, false);
        adapter.addHeaderView(headView);
        myJzvdStd = headView.findViewById(R.id.video);

    }

    @Override
    public void initListener() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //选择课程分类
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentPos = position;
                switch (position) {
                    case 0:
                        // The header is already present from initView on first display. This check
                        // stops a second copy being added when the user returns to the video tab.
                        if (adapter.getHeaderLayoutCount()==0){
                            adapter.addHeaderView(headView);
                        }
                        // The video and material tabs both call getCourseDetail and differ only in
                        // the last argument ("1" here, "0" for materials). Both results arrive in
                        // getCourseSuccess.
                        Presenter.getCourseDetail(SPUtils.getSPUtils().getToken(), courseId, "1");
                        break;
                    case 1:
                        adapter.removeHeaderView(headView);
                        Presenter.getCourseDetail(SPUtils.getSPUtils().getToken(), courseId,"0");
                        break;
                    case 2:
                        adapter.removeHeaderView(headView);
                        // Papers are looked up by lessonId rather than courseId, and the result
                        // arrives in getPaperSuccess.
                        Presenter.getPaperByLessonId(SPUtils.getSPUtils().getToken(),lessonId);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //点击跳转
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This switches on the tab stored in the adapter, not on currentPos. A click made
                // after switching tabs but before the new list arrives therefore opens the screen
                // for the list actually shown.
                switch (((ClassDetailAdapter) adapter).getCurrentPos()){
                    case 0:
                        Intent intent=new Intent(ClassDetailActivity.this, VideoActivity.class);
                        intent.putExtra("url",mList.get(position).getFileUrl());
                        intent.putExtra("title",mList.get(position).getFileName());
                        // File names ending in "avi" only show a toast and no screen opens. A null
                        // fileName would throw here.
                        if (mList.get(position).fileName.endsWith("avi")){
                            ToastUtils.showShort("暂不支持该格式");
                        }else {
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        Intent intent1=new Intent(ClassDetailActivity.this, DocActivity.class);
                        intent1.putExtra("file",mList.get(position).getFileUrl());
                        intent1.putExtra("fileName",mList.get(position).getFileName());
                        // Items whose fileType is "3" show a toast instead of opening DocActivity.
                        // A null fileType would throw.
                        if (mList.get(position).fileType.equals("3")){
                            ToastUtils.showShort("暂不支持该格式");
                        }else {
                            startActivity(intent1);
                        }
                        break;
                    case 2:
                        Intent intent2=new Intent(ClassDetailActivity.this, PaperWebActivity.class);
                        // The paper screen gets the clicked row's id together with the lesson this
                        // screen was opened for.
                        intent2.putExtra("paperId",mList.get(position).getId());
                        intent2.putExtra("lessonId",lessonId);
                        intent2.putExtra("title", "试题详情");
                        startActivity(intent2);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Any extra that was not supplied stays null and is passed as-is into the requests.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            courseId=getIntent().getStringExtra("courseId");
            lessonId=getIntent().getStringExtra("lessonId");
        }
        tv_title.setText(title);
        // The first load uses the video tab's arguments, so the screen opens showing videos.
        Presenter.getCourseDetail(SPUtils.getSPUtils().getToken(), courseId, "1");
    }

    @Override
    public void setUpDagger() {
        DaggerClassDetailComponent.builder().classDetailModules(new ClassDetailModules(this)).build().Inject(this);
    }

    @Override
    public void getCourseSuccess(CourseEntity entity) {
        // A non-numeric code throws NumberFormatException. Codes other than the three handled ones
        // change nothing.
        switch (Integer.parseInt(entity.code)) {
            case WebCode.SUCCESS:
                mList.clear();
                // The adapter's list is replaced as a whole (and the list told so), so each load
                // replaces the previous tab's rows instead of appending to them.
                adapter.getData().clear();
                mList = entity.getData();
                adapter.setNewData(entity.getData());
                adapter.setCurrentPos(currentPos);
                // The player is set up only for the video tab with at least one item, using item
                // 0. An empty video list leaves the player as it was.
                if (currentPos==0 && mList.size()>0){
                    myJzvdStd.setVisibility(View.VISIBLE);
                    myJzvdStd.setUp(mList.get(0).getFileUrl(), mList.get(0).getFileName());
                    myJzvdStd.thumbImageView.setImageResource(R.drawable.live_background);
                    myJzvdStd.titleTextView.setVisibility(View.GONE);
                }
                // Shows the placeholder layout only when the new list has no rows.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.item_list_empty, recyclerView);
                }
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(entity.msg);
                break;
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(entity.msg);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }

    }

    @Override
    public void getCourseError(String msg) {

    }

    @Override
    public void getPaperSuccess(CourseEntity entity) {
        // Handles codes the same way as getCourseSuccess but never touches the video header,
        // because the paper tab has already removed it.
        switch (Integer.parseInt(entity.code)) {
            case WebCode.SUCCESS:
                mList.clear();
                adapter.getData().clear();
                mList = entity.getData();
                adapter.setNewData(entity.getData());
                adapter.setCurrentPos(currentPos);
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.item_list_empty, recyclerView);
                }
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(entity.msg);
                break;
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(entity.msg);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void getPaperError(String msg) {

    }

    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground, so playback does not
        // continue in the background.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // Releases the players before the activity is torn down.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }
}
