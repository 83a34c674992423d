/*
 * Lists the student's finished classes (type "2") in pages of 10 through the injected ClassP
 * presenter, which reports back through getClassSuccess or getClassError. page is the next page to
 * fetch. initData and each load-more request ask for it, and only a successful reply advances it.
 * That reply replaces the list on page 1 and appends to it after that. Tapping a class opens
 * LearnActivity with its id and isHistoryIn set.
 */
package com.lordenor.studentend.ui.learn.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseActivity;
import com.lordenor.studentend.constant.WebCode;
import com.lordenor.studentend.di.compont.DaggerHistoryClassComponent;
import com.lordenor.studentend.di.modules.HistoryClassModules;
import com.lordenor.studentend.ui.learn.adapter.ClassAdapter;
import com.lordenor.studentend.ui.learn.contract.HistoryClassContract;
import com.lordenor.studentend.ui.learn.entity.HistoryClassBean;
import com.lordenor.studentend.ui.learn.entity.HistoryClassEntity;
import com.lordenor.studentend.ui.learn.presenter.ClassP;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.utils.SPUtils;

import java.util.List;

/**
 * @Description 历史班级：the student's finished classes, a page at a time; a class opens its
 * reports in LearnActivity's history mode.
 */
public class HistoryClassActivity extends BaseActivity<ClassP> implements HistoryClassContract.HistoryClassIView {
    private TextView tv_back, tv_title;
    private RecyclerView recyclerView;
    private ClassAdapter adapter;
    /**
     * Sent as a string; getClassSuccess compares the reply's size against the same 10 to find the
     * last page.
     */
    private String pageSize = "10";
    private String type = "2"; // 已结课
    /**
     * 1-based; the next page to request, advanced only in getClassSuccess.
     */
    private int page = 1;

    @Override
    public int layoutId() {
        return R.layout.activity_history_class;
    }

    @Override
    public void initView() {
        tv_back = findViewById(R.id.tv_back);
        tv_title = findViewById(R.id.title);
        tv_title.setText("历史班级");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ClassAdapter(R.layout.item_history_class);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(mContext, LearnActivity.class);
                // The clicked class is read from the adapter's current data, which holds every
                // page loaded so far.
                intent.putExtra("classId", adapter.getData().get(position).getId());
                intent.putExtra("isHistoryIn", true);
                startActivity(intent);
            }
        });

        // The adapter calls this when the list reaches its end, until loadMoreEnd has been called.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
    }

    @Override
    public void initData() {
        // The first fetch uses the same path as later pages, with page still at 1.
        loadMore();
    }

    private void loadMore() {
        // The reply arrives in getClassSuccess or getClassError.
        Presenter.getClassList(SPUtils.getSPUtils().getToken(), String.valueOf(page), pageSize, type);
    }

    @Override
    public void setUpDagger() {
        // Injects Presenter, which loadMore calls.
        DaggerHistoryClassComponent.builder()
                .historyClassModules(new HistoryClassModules(this))
                .build().Inject(this);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void getClassSuccess(HistoryClassEntity entity) {
        // code comes as a string and is parsed to match WebCode; codes outside the three cases
        // below are ignored.
        switch (Integer.parseInt(entity.code)) {
            case WebCode.SUCCESS:
                List<HistoryClassBean> list = entity.getData().getList();
                // The first page replaces what is shown, and later pages are appended.
                if (page == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                // For example, a page of 10 items keeps load-more on, while 7 items mean it was
                // the last page, so loading stops.
                if (list.size() < 10) {//当返回数据不够请求的数量时，直接显示没有更多数据。
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                // Advanced even after the last page; further requests are stopped by loadMoreEnd
                // instead.
                page++;
                // Set after the data, so the empty layout appears only when the list holds
                // nothing.
                adapter.setEmptyView(R.layout.item_list_empty, recyclerView);
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(entity.msg);
                break;
            // The session is no longer valid: the login screen opens and this one closes.
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(entity.msg);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void getClassError(String error) {
        // Only logged. page is unchanged, so a later request asks for the same page again.
        LogX.e(TAG, error);
    }
}
