/*
 * Shows a student's live lessons in a paged, pull-to-refresh list with an "in progress" section
 * and a "not started" section, and takes the student into a lesson room when a row is tapped.
 * initData asks the presenter for page 1. LiveSuccess sorts each page into liveingList and
 * unstartList, rebuilds mList from them and hands it to the adapter. A tap first sends GoReplay;
 * GoReplaySuccess then either requests a sign, whose reply getSignSuccess uses to enter an
 * interactive class, or enters directly with the row's student code. liveType and roomId hold the
 * values of the latest tap between these callbacks.
 */
package com.lordenor.studentend.ui.live.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baijiayun.groupclassui.InteractiveClassUI;
import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseFragment;
import com.lordenor.studentend.bean.BaseResult;
import com.lordenor.studentend.constant.WebCode;
import com.lordenor.studentend.di.compont.DaggerLiveListComponent;
import com.lordenor.studentend.di.modules.LiveListModules;
import com.lordenor.studentend.ui.live.activity.ReplayActivity;
import com.lordenor.studentend.ui.live.adapter.LiveBeingAdapter;
import com.lordenor.studentend.ui.live.contract.LiveContract;
import com.lordenor.studentend.ui.live.entity.LiveBean;
import com.lordenor.studentend.ui.live.entity.LiveEntity;
import com.lordenor.studentend.ui.live.entity.SignEntity;
import com.lordenor.studentend.ui.live.presenter.LiveListP;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.utils.SPUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class LiveFragment extends BaseFragment<LiveListP> implements LiveContract.LiveIView {
    private TextView mLiveReplay;
    private RecyclerView mRecyclerViewBeing;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LiveBeingAdapter mLiveBeingAdapter;
    /**
     * Rows the adapter shows, header rows included. The adapter is built with this same list and
     * gets it again through setNewData, so the click handlers index it by adapter position.
     */
    private ArrayList<LiveBean.ListBean> mList = new ArrayList<>();
    /**
     * One-based page sent with each request. Refresh resets it to 1, load-more raises it, and
     * LiveError lowers it again when a load-more fails.
     */
    private int currentPage;
    private int pageSize;
    private int queryType;
    /**
     * Room id of the tapped row, read later by getSignSuccess, which parses it as a long.
     */
    private String roomId;
    private String liveType;

    /**
     * Sessions collected across pages, each list led by its header row. They are reset only when
     * page 1 arrives, so later pages append below the sessions already shown.
     */
    private ArrayList<LiveBean.ListBean> liveingList = new ArrayList<>();
    private ArrayList<LiveBean.ListBean> unstartList = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.live_fragment, null);
    }

    @Override
    public void initView(View view) {
        // Each request asks for 10 rows, starting at page 1.
        pageSize = 10;
        currentPage = 1;
        mLiveReplay = view.findViewById(R.id.liveReplay);
        mRecyclerViewBeing = view.findViewById(R.id.recyclerView_Being);
        swipeRefreshLayout = view.findViewById(R.id.live_Being);
        mRecyclerViewBeing.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        // The adapter is given separate layouts for lesson rows and section header rows.
        mLiveBeingAdapter = new LiveBeingAdapter(R.layout.item_livebeing, R.layout.item_live_title, mList);
        mRecyclerViewBeing.setAdapter(mLiveBeingAdapter);
        initListener();
    }

    private void initListener() {
        mLiveReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ReplayActivity.class);
                startActivity(intent);
            }
        });
        mLiveBeingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Section header rows are not lessons.
                if (mList.get(position).isHeader) {
                    return;
                }
                // Saves the row's type and room for the callbacks that follow the GoReplay reply.
                // position travels with the request so GoReplaySuccess reads the same row.
                liveType = mList.get(position).getType();
                roomId = mList.get(position).getRoomId();
                Presenter.GoReplay(SPUtils.getSPUtils().getToken(), SPUtils.getSPUtils().getStudentId(), mList.get(position).getRoomId(), position);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes LiveSuccess clear both section lists and rebuild them
                // with fresh headers.
                currentPage = 1;
                Presenter.getLive(SPUtils.getSPUtils().getToken(), null, null, 1, currentPage, pageSize);
            }
        });
        mLiveBeingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; if the request fails, LiveError lowers it
                // again.
                currentPage++;
                Presenter.getLive(SPUtils.getSPUtils().getToken(), null, null, 1, currentPage, pageSize);
            }
        }, mRecyclerViewBeing);
        mLiveBeingAdapter.setEnableLoadMore(true);
    }

    @Override
    public void initData() {
        Presenter.getLive(SPUtils.getSPUtils().getToken(), null, null, 1, currentPage, pageSize);
    }

    @Override
    public void setUpDagger() {
        DaggerLiveListComponent.builder()
                .liveListModules(new LiveListModules(this))
                .build().Inject(this);
    }

    @Override
    public void LiveError(String error) {
        // The spinner stops. A failed load-more takes its page back, so a tap on the footer asks
        // for the same page again.
        swipeRefreshLayout.setRefreshing(false);
        if (currentPage > 1) {
            currentPage--;
            mLiveBeingAdapter.loadMoreFail();
        }
    }

    @Override
    public void LiveSuccess(LiveEntity liveEntity) {
        // Both the refresh spinner and the load-more footer stop whatever code the server returns.
        swipeRefreshLayout.setRefreshing(false);
        mLiveBeingAdapter.loadMoreComplete();
        // A non-numeric code throws NumberFormatException, and codes other than the three cases
        // below change nothing further.
        switch (Integer.parseInt(liveEntity.code)) {
            case WebCode.SUCCESS:
                if (liveEntity.getData() != null && liveEntity.getData().getList() != null) {
                    // mList is rebuilt from both section lists rather than appended to, so it
                    // holds every page loaded so far, grouped by state instead of by arrival
                    // order.
                    mList.clear();
                    // On page 1 each section list restarts with its header row at index 0.
                    if (currentPage == 1) {
                        liveingList.clear();
                        unstartList.clear();
                        LiveBean.ListBean liveHeader = new LiveBean.ListBean(true, "正在直播");
                        liveHeader.setHeaderIgId(R.mipmap.live);
                        liveingList.add(liveHeader);
                        LiveBean.ListBean unstartHeader = new LiveBean.ListBean(true, "未直播");
                        unstartHeader.setHeaderText("课前20分钟才可进教室");
                        unstartHeader.setHeaderIgId(R.mipmap.live_n);
                        unstartList.add(unstartHeader);
                    }
                    // A liveState of "1" files the session under not started, "2" files it under
                    // live, and any other value leaves it out of the list.
                    for (LiveBean.ListBean session : liveEntity.getData().getList()) {
                        if (session.getLiveState().equals("1")) {
                            unstartList.add(session);
                        } else if (session.getLiveState().equals("2")) {
                            liveingList.add(session);
                        }
                    }
                    // The live section appears only when it holds a session besides its header,
                    // while the not-started header always appears. Example: page 1 with three
                    // sessions, all in state "1", gives mList = [not-started header, s1, s2, s3].
                    if (liveingList.size() > 1) {
                        mList.addAll(liveingList);
                    }
                    mList.addAll(unstartList);
                    mLiveBeingAdapter.setNewData(mList);
                    mLiveBeingAdapter.notifyDataSetChanged();
                    // On the last page the adapter shows the end footer and asks for no more
                    // pages.
                    if (liveEntity.getData().isIsLastPage()) {//显示加载到底的提示
                        mLiveBeingAdapter.loadMoreEnd();
                    }
                } else {
                    // With no data or no list in the reply, all rows are removed.
                    mList.clear();
                    mLiveBeingAdapter.notifyDataSetChanged();
                }
                // Once page 1 has loaded, the not-started header keeps the rows non-empty, so this
                // empty view then appears only after the branch above has cleared them.
                if (mLiveBeingAdapter.getData().size() <= 0) {
                    mLiveBeingAdapter.setEmptyView(R.layout.live_list_empty, mRecyclerViewBeing);
                }
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(liveEntity.msg);
                break;
            // A rejected session sends the student to login and closes the hosting activity.
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(liveEntity.msg);
                startActivity(new Intent(getContext(), LoginActivity.class));
                getActivity().finish();
                break;

        }
    }

    @Override
    public void GoReplayError(String error) {

    }

    @Override
    public void GoReplaySuccess(BaseResult result, int position) {
        switch (Integer.parseInt(result.code)) {
            case WebCode.SUCCESS:
                // The enterRoom analytics event is recorded before the room type is chosen.
                MobclickAgent.onEvent(getContext(), "enterRoom");
                // A liveType of "1" takes the sign route into an interactive class. Any other
                // value, including empty or null, enters with the row's student code through
                // LiveSDKWithUI.
                if (!TextUtils.isEmpty(liveType)) {
                    if (liveType.equals("1")) {
                        // The room id comes from the row at the passed position, and "0" is sent
                        // as userRole.
                        Presenter.getSign(SPUtils.getSPUtils().getToken(), mList.get(position).getRoomId(), SPUtils.getSPUtils().getName(), "0", SPUtils.getSPUtils().getStudentId(), SPUtils.getSPUtils().getPhoto());
                    } else {
                        LPJoinCodeEnterRoomModel enterRoomModel = new LPJoinCodeEnterRoomModel(mList.get(position).getStudentCode(), SPUtils.getSPUtils().getName(), SPUtils.getSPUtils().getPhoto(), LPConstants.LPUserType.Student);
                        LiveSDKWithUI.enterRoom(getContext(), enterRoomModel);
                    }
                } else {
                    LPJoinCodeEnterRoomModel enterRoomModel = new LPJoinCodeEnterRoomModel(mList.get(position).getStudentCode(), SPUtils.getSPUtils().getName(), SPUtils.getSPUtils().getPhoto(), LPConstants.LPUserType.Student);
                    LiveSDKWithUI.enterRoom(getContext(), enterRoomModel);
                }
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(result.msg);
                break;
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(result.msg);
                startActivity(new Intent(getContext(), LoginActivity.class));
                getActivity().finish();
                break;
        }
    }

    @Override
    public void getSignSuccess(SignEntity signEntity) {
        switch (Integer.parseInt(signEntity.code)) {
            case WebCode.SUCCESS:
                // The room id saved at tap time is combined with the student number and sign from
                // the reply. A non-numeric room id throws NumberFormatException here.
                LPSignEnterRoomModel enterRoomModel = new LPSignEnterRoomModel(Long.parseLong(roomId), SPUtils.getSPUtils().getName(), signEntity.getData().getStuNo(), SPUtils.getSPUtils().getPhoto(), 0, LPConstants.LPUserType.Student, signEntity.getData().getSign());
                InteractiveClassUI.enterRoom(getActivity(), enterRoomModel);
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(signEntity.msg);
                break;
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(signEntity.msg);

                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                break;
        }
    }

    @Override
    public void getSignError(String error) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }
}
