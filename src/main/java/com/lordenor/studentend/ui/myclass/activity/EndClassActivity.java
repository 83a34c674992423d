/*
 * Lists the finished lessons of the class given by the "classId" extra. initView builds the list
 * and adapter before initListener attaches the click handler. initData requests the lessons, and
 * getEndClassSuccess refills both the adapter and mList. Tapping a row opens ClassDetailActivity
 * with a numbered title and that row's lesson id.
 */
package com.lordenor.studentend.ui.myclass.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseActivity;
import com.lordenor.studentend.constant.WebCode;
import com.lordenor.studentend.di.compont.DaggerEndClassComponent;
import com.lordenor.studentend.di.modules.EndClassModules;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.ui.myclass.adapter.EndClassAdapter;
import com.lordenor.studentend.ui.myclass.contract.EndClassContract;
import com.lordenor.studentend.ui.myclass.entity.DataListBean;
import com.lordenor.studentend.ui.myclass.entity.EndClassEntity;
import com.lordenor.studentend.ui.myclass.presenter.EndClassP;
import com.lordenor.studentend.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class EndClassActivity extends BaseActivity<EndClassP> implements EndClassContract.EndClassIView {
    private TextView tv_back,tv_title;
    private RecyclerView recyclerView;
    /**
     * Click lookups index this list by adapter position, so it must hold the same items in the
     * same order as the adapter's data.
     */
    private List<DataListBean> mList;
    private EndClassAdapter adapter;
    /**
     * Read from the intent in initData and sent with the end-class request.
     */
    private String classId;

    @Override
    public int layoutId() {
        return R.layout.activity_end_class;
    }

    @Override
    public void initView() {
        tv_back = findViewById(R.id.tv_back);
        tv_title = findViewById(R.id.title);
        recyclerView = findViewById(R.id.recyclerView);
        mList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EndClassAdapter(R.layout.item_myclass);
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
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(EndClassActivity.this, ClassDetailActivity.class);
                // The title combines the sort number and the content; a sortNo of 3 and content C
                // give "第3讲 C".
                intent.putExtra("title","第"+mList.get(position).getSortNo()+"讲 "+mList.get(position).getContent());
                intent.putExtra("lessonId",mList.get(position).getLessonId());
                // courseId receives the lesson id as well, so the detail screen gets the same
                // value under both keys.
                intent.putExtra("courseId",mList.get(position).getLessonId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            classId = getIntent().getStringExtra("classId");
        }
        tv_title.setText("已结课次");
        Presenter.getEndClass(SPUtils.getSPUtils().getToken(),classId);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void setUpDagger() { DaggerEndClassComponent.builder().endClassModules(new EndClassModules(this)).build().Inject(this); }

    @Override
    public void getEndClassSuccess(EndClassEntity entity) {
        switch (Integer.parseInt(entity.code)){
            case WebCode.SUCCESS:
                // The old list is cleared and the adapter emptied before the new data is added, so
                // a refresh replaces the rows instead of appending to them.
                mList.clear();
                adapter.getData().clear();

                // mList now refers to the server's list, and the adapter is given the same items.
                mList = entity.getData().getDataList();
                adapter.addData(entity.getData().getDataList());

                // The empty-state layout is set only when the response holds no lessons.
                if (adapter.getData().size() == 0)
                    adapter.setEmptyView(R.layout.item_list_empty, recyclerView);
                break;
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(entity.msg);
                startActivity(new Intent(EndClassActivity.this, LoginActivity.class));
                finish();
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(entity.msg);
                break;
        }
    }

    @Override
    public void getEndClassError(String error) {
        // A request failure shows the error text as a short toast and leaves the current list
        // unchanged.
        ToastUtils.showShort(error);
    }
}
