/*
 * Shows a paged, pull-to-refresh list of learning records: the user's current records, or, when
 * opened with the isHistoryIn extra, the history for one class id. initView reads the extras, sets
 * the title and arms load-more. initData and each swipe call refresh, which resets PageInfo to
 * page 1 and asks the presenter for that page. Scrolling to the end calls loadMore for the page
 * PageInfo holds. The presenter answers through the success or error callbacks, which replace or
 * append adapter data and then advance PageInfo. Tapping a row opens LearnWebActivity with that
 * row's ids.
 */
package com.lordenor.studentend.ui.learn.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseActivity;
import com.lordenor.studentend.constant.WebCode;
import com.lordenor.studentend.di.compont.DaggerLearnComponent;
import com.lordenor.studentend.di.modules.LearnModules;
import com.lordenor.studentend.ui.learn.adapter.LearnAdapter;
import com.lordenor.studentend.ui.learn.contract.LearnContract;
import com.lordenor.studentend.ui.learn.entity.LearnBean;
import com.lordenor.studentend.ui.learn.entity.LearnEntity;
import com.lordenor.studentend.ui.learn.presenter.LearnP;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 学习情况
 */
public class LearnActivity extends BaseActivity<LearnP> implements LearnContract.LearnIView {
    private TextView tv_back,tv_title,tv_history;
    private SwipeRefreshLayout swipeRefreshLayout;
    private List<LearnBean> mList;
    private RecyclerView recyclerView;
    private LearnAdapter adapter;
    /**
     * Sent as the page size on every request. The callbacks compare each page against the literal
     * 10, so the two values must change together.
     */
    private String pageSize="10";
    /**
     * Holds the next page to request. refresh resets it, loadMore reads it, and the success
     * callbacks advance it only after a page is shown.
     */
    private PageInfo pageInfo;
    private String classId; // 班级id
    private boolean isHistoryIn; // 是否是历史列表中进去的

    @Override
    public int layoutId() {
        return R.layout.activity_learn;
    }

    @Override
    public void initView() {
        tv_back = findViewById(R.id.tv_back);
        tv_title = findViewById(R.id.title);
        tv_history = findViewById(R.id.tv_history);
        swipeRefreshLayout = findViewById(R.id.learn_swipe);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LearnAdapter(R.layout.item_learn);
        recyclerView.setAdapter(adapter);

        pageInfo = new PageInfo();
        mList = new ArrayList<>();

        // Without these extras, classId stays null and isHistoryIn stays false, so the screen
        // loads the current list.
        if (getIntent()!=null)
        {
            classId = getIntent().getStringExtra("classId");// 班级id
            isHistoryIn = getIntent().getBooleanExtra("isHistoryIn",false);
        }

        if (isHistoryIn)
        {
            tv_title.setText("历史学情");
            tv_history.setVisibility(View.GONE);
        }else {
            tv_title.setText("我的学情");
            tv_history.setVisibility(View.VISIBLE);
        }

        initLoadMore();
    }

    @Override
    public void initData() {
        // The spinner is turned on here by hand because setRefreshing does not fire the refresh
        // listener. refresh() then starts the first request.
        swipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, LearnWebActivity.class);
                // Each extra is read from the adapter's data at the tapped position, which is the
                // row actually shown. mList holds only the last page received.
                intent.putExtra("classId",LearnActivity.this.adapter.getData().get(position).getClassId());
                intent.putExtra("lessonId",LearnActivity.this.adapter.getData().get(position).getCourseUnitId());
                intent.putExtra("lessonName",LearnActivity.this.adapter.getData().get(position).getCourseUnitName());
                intent.putExtra("studentId",LearnActivity.this.adapter.getData().get(position).getStudentId()); // 学生id
                intent.putExtra("paperTypeId",LearnActivity.this.adapter.getData().get(position).getPaperTypeId());
                intent.putExtra("className",LearnActivity.this.adapter.getData().get(position).getCourseUnitName());
                startActivity(intent);
            }
        });


        tv_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext,HistoryClassActivity.class));
            }
        });
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void setUpDagger() {
        DaggerLearnComponent.builder()
                .learnModules(new LearnModules(this))
                .build().Inject(this);
    }

    @Override
    public void getLearnSuccess(LearnEntity entity) {
        swipeRefreshLayout.setRefreshing(false);
        // The response code arrives as a string. A code that matches none of the three cases
        // changes nothing except stopping the spinner.
        switch (Integer.parseInt(entity.code)){
            case WebCode.SUCCESS:
                mList = entity.getData().getList();
                // isFirstPage is true right after refresh(), so a refresh replaces the list and
                // each later page is appended to it.
                if (pageInfo.isFirstPage()) {
                    adapter.setNewData(mList);
                } else {
                    adapter.addData(mList);
                }
                // Example: a page of 7 rows ends loading and shows the no-more footer, while a
                // full page of 10 re-arms load-more for the next page.
                if (mList.size() < 10) {//当返回数据不够请求的数量时，直接显示没有更多数据。
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                // The page advances only on success, so after a failure the same page number is
                // requested again. For example, once page 1 succeeds, the next loadMore asks for
                // page 2.
                pageInfo.nextPage();
                adapter.setEmptyView(R.layout.item_list_empty,recyclerView);
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(entity.msg);
                break;
            // The login has expired, so the user is sent to LoginActivity and this screen closes.
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(entity.msg);
                startActivity(new Intent(this,LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void getLearnError(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // Marks the load-more footer as failed. PageInfo is not advanced, so a retry requests the
        // same page.
        adapter.loadMoreFail();
    }

    @Override
    public void getHistoryLearnSuccess(LearnEntity entity) {
        swipeRefreshLayout.setRefreshing(false);
        switch (Integer.parseInt(entity.code)){
            case WebCode.SUCCESS:
                mList = entity.getData().getList();
                if (pageInfo.isFirstPage()) {
                    adapter.setNewData(mList);
                } else {
                    adapter.addData(mList);
                }
                if (mList.size() < 10) {//当返回数据不够请求的数量时，直接显示没有更多数据。
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                pageInfo.nextPage();
                // This matches getLearnSuccess except that the history list uses a different
                // empty-view layout.
                adapter.setEmptyView(R.layout.live_list_empty,recyclerView);
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(entity.msg);
                break;
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(entity.msg);
                startActivity(new Intent(this,LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void getHistoryLearnError(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        adapter.loadMoreFail();
    }


    /**
     * 加载更多
     */
    private void loadMore() {
        // Both requests send the stored token and the current page. Only the history request also
        // carries classId.
        if (isHistoryIn)
        {
            Presenter.getHistoryLearnList(SPUtils.getSPUtils().getToken(),classId,String.valueOf(pageInfo.getPage()),pageSize);
        }else {
            Presenter.getLearnList(SPUtils.getSPUtils().getToken(), String.valueOf(pageInfo.getPage()),pageSize);
        }
    }

    private void initLoadMore() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
        adapter.setEnableLoadMore(true);
    }

    /**
     * 刷新
     */
    private void refresh() {
        //防止下拉刷新的时候还可以上拉加载
        adapter.setEnableLoadMore(false);
        // Going back to page 1 makes the answer replace the list instead of being appended to it.
        pageInfo.reset();
        loadMore();
    }


    /**
     * Holds the 1-based number of the next page to fetch. reset() and isFirstPage() together let
     * the callbacks tell a refresh from a load-more.
     */
    class PageInfo {
        int page = 1;

        public int getPage() {
            return page;
        }

        void nextPage() {
            page++;
        }

        void reset() {
            page = 1;
        }

        boolean isFirstPage() {
            return page == 1;
        }
    }
}
