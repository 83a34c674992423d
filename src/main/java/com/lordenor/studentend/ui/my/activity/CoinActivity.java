/*
 * Displays a paged, pull-to-refresh list of coin records that the injected presenter fetches with
 * the stored token and student id. A refresh turns load-more off, resets the page cursor to 1 and
 * requests that page. The presenter answers through getCoinSuccess, which replaces the adapter
 * rows on page 1 or appends them otherwise, then advances the cursor. The footer's load-more
 * requests the current page again through loadMore. PageInfo is the cursor shared by refresh,
 * loadMore and the success callback, and it moves forward only when a response comes back with the
 * success code.
 */
package com.lordenor.studentend.ui.my.activity;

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
import com.lordenor.studentend.di.compont.DaggerCoinComponent;
import com.lordenor.studentend.di.modules.CoinModules;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.ui.my.adapter.CoinAdapter;
import com.lordenor.studentend.ui.my.contract.CoinContract;
import com.lordenor.studentend.ui.my.entity.CoinBean;
import com.lordenor.studentend.ui.my.entity.CoinEntity;
import com.lordenor.studentend.ui.my.presenter.CoinP;
import com.lordenor.studentend.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class CoinActivity extends BaseActivity<CoinP> implements CoinContract.CoinIView {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CoinAdapter adapter;
    /**
     * Sent to the server as text, while getCoinSuccess checks for a short page against the literal
     * 10, so the two values must change together.
     */
    private String pageSize = "10";
    private TextView tv_all;
    /**
     * Holds only the page most recently received, since each success replaces it; the adapter
     * holds all rows loaded so far.
     */
    private List<CoinBean.ListBean> list;
    private PageInfo pageInfo = new PageInfo();
    private TextView tv_back;

    private TextView tv_title;
    /**
     * A 1-based page cursor: isFirstPage tells the success callback whether to replace or append,
     * and reset returns it to page 1 on refresh.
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


    @Override
    public int layoutId() {
        return R.layout.activity_coin;
    }

    @Override
    public void initView() {
        tv_back = findViewById(R.id.tv_back);
        tv_title = findViewById(R.id.title);
        tv_all = findViewById(R.id.tv_all_coin);
        swipeRefreshLayout = findViewById(R.id.swp);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new CoinAdapter(R.layout.item_coin);
        recyclerView.setAdapter(adapter);
        list = new ArrayList<>();
        // Must run after the adapter and recyclerView are assigned, because the listener is bound
        // to both.
        initLoadMore();
    }

    @Override
    public void initListener() {
        tv_title.setText("积分明细");
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    public void initData() {
        // The spinner is turned on by hand because this first load does not come from a swipe
        // gesture.
        swipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void setUpDagger() {
        DaggerCoinComponent.builder().coinModules(new CoinModules(CoinActivity.this))
                .build().Inject(this);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void getCoinSuccess(CoinEntity coinEntity) {
        swipeRefreshLayout.setRefreshing(false);
        // Integer.parseInt throws if the code is not numeric, and a code matching no case does
        // nothing beyond stopping the spinner.
        switch (Integer.parseInt(coinEntity.code)) {
            case WebCode.SUCCESS:
                list = coinEntity.getData().getList();
                // For example, after a refresh the page is 1, so the rows replace the list;
                // nextPage then sets it to 2, and the next load appends.
                if (pageInfo.isFirstPage()) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                // With 7 rows, load-more ends and no more pages are requested; with 10, the footer
                // can ask for the next page, which may come back empty and then end it.
                if (list.size() < 10)
                    adapter.loadMoreEnd();
                else
                    adapter.loadMoreComplete();
                pageInfo.nextPage();
                // The empty view appears only when no rows are loaded at all, which in practice
                // means the first page came back empty.
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.item_list_empty, recyclerView);
                }
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(coinEntity.msg);
                break;
            // An expired session sends the user to the login screen and closes this list.
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(coinEntity.msg);
                startActivity(new Intent(CoinActivity.this, LoginActivity.class));
                finish();
        }
    }

    private void loadMore() {
        // Reads the cursor without changing it; the page moves forward only in getCoinSuccess.
        Presenter.getCoin(SPUtils.getSPUtils().getToken(), SPUtils.getSPUtils().getStudentId(),
                String.valueOf(pageInfo.getPage()), pageSize);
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

    private void refresh() {
        // Stops the footer from requesting a page while the cursor is reset and page 1 is
        // reloaded.
        adapter.setEnableLoadMore(false);
        pageInfo.reset();
        loadMore();
    }

    @Override
    public void getCoinError(String msg) {

    }
}
