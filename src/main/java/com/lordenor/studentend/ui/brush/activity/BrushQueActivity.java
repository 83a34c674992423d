/*
 * Shows practice questions for the book chosen in BrushBookActivity: initData reads the four ids
 * from the intent and asks the injected presenter for the list, and getQueSuccess fills
 * questionData, the list the adapter shows, with top-level items that hold their children as
 * sub-items. Tapping a top-level row expands or collapses it; tapping a child opens
 * BrushWebActivity with the child's id and a chapter title. Back and change-book both close this
 * screen.
 */
package com.lordenor.studentend.ui.brush.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseActivity;
import com.lordenor.studentend.constant.WebCode;
import com.lordenor.studentend.di.compont.DaggerBrushQueComponent;
import com.lordenor.studentend.di.modules.BrushQueModules;
import com.lordenor.studentend.ui.brush.adapter.BrushQueAdapter;
import com.lordenor.studentend.ui.brush.contract.BrushQueC;
import com.lordenor.studentend.ui.brush.entity.BrushQueBean;
import com.lordenor.studentend.ui.brush.entity.BrushQueEntity;
import com.lordenor.studentend.ui.brush.presenter.BrushQueP;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:刷题的题目页面
 */
public class BrushQueActivity extends BaseActivity<BrushQueP> implements BrushQueC.BrushQueIView, View.OnClickListener {

    private TextView tv_back;
    private TextView tv_change;
    private TextView tv_title;
    private RecyclerView recyclerView;
    private BrushQueAdapter adapter;

    //课程类型、版本类型、年级类型、年级的id
    private String subjectId;
    private String versionTypeId;
    private String gradeTypeId;
    private String gradeId;

    /**
     * The same list object the adapter was built with, so clearing and adding here change what is
     * shown; click positions are used directly as indexes into it.
     */
    private List<MultiItemEntity> questionData;


    @Override
    public int layoutId() {
        return R.layout.activity_brush_detail;
    }

    @Override
    public void initView() {

        tv_back = findViewById(R.id.tv_back);
        tv_title = findViewById(R.id.title);
        tv_change = findViewById(R.id.tv_changeBook);
        recyclerView = findViewById(R.id.recyclerView);

        questionData = new ArrayList<>();

        //创建默认的线性LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        //初始化适配器
        adapter = new BrushQueAdapter(questionData);
        //创建并设置Adapter
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        tv_back.setOnClickListener(this);
        tv_change.setOnClickListener(this);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_child:
                        Intent intent = new Intent(mContext, BrushWebActivity.class);
                        // The cast assumes that rows carrying ll_child are ChildQue items.
                        // Example: rank 3 and name Fractions give the title 第3章   Fractions.
                        intent.putExtra("questionId", ((BrushQueBean.ChildQue) questionData.get(position)).getId());
                        intent.putExtra("title", "第" + ((BrushQueBean.ChildQue) questionData.get(position)).getRank()
                                + "章   " + ((BrushQueBean.ChildQue) questionData.get(position)).getName());
                        startActivity(intent);

                        break;
                    case R.id.ll_head:
                        // The top-level row is toggled based on its current expanded state.
                        if (((BrushQueBean) questionData.get(position)).isExpanded()) {
                            adapter.collapse(position, false);
                        } else {
                            adapter.expand(position, false);
                        }

                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        tv_title.setText("刷题");
        //接收从选择书籍页面传过来的数据
        subjectId = getIntent().getStringExtra("subjectId");
        gradeTypeId = getIntent().getStringExtra("gradeTypeId");
        gradeId = getIntent().getStringExtra("gradeId");
        versionTypeId = getIntent().getStringExtra("versionTypeId");

        Presenter.getBrushQueList(SPUtils.getSPUtils().getToken(), subjectId, gradeTypeId, gradeId, versionTypeId);
    }


    @Override
    public void setUpDagger() {
        DaggerBrushQueComponent
                .builder()
                .brushQueModules(new BrushQueModules(this))
                .build()
                .Inject(this);
    }


    @Override
    public void getQueSuccess(BrushQueEntity queEntity) {

        // A non-numeric code throws NumberFormatException; codes outside the three cases are
        // ignored.
        switch (Integer.parseInt(queEntity.code)) {
            case WebCode.SUCCESS:
                //请求成功，显示课程题目
                if (queEntity != null && queEntity.getData() != null) {
                    // Cleared first so a repeat response replaces the list instead of adding to
                    // it; null top-level items are skipped.
                    questionData.clear();
                    //遍历一级标题
                    for (int i = 0; i < queEntity.getData().size(); i++) {
                        BrushQueBean queBean = queEntity.getData().get(i);
                        if (queBean != null) {
                            //遍历二级标题
                            for (int j = 0; j < queBean.getChildrenList().size(); j++) {
                                // Children are attached as sub-items of their parent rather than
                                // added to questionData, so they appear only through expanding the
                                // parent.
                                queBean.addSubItem(queBean.getChildrenList().get(j));
                            }
                            questionData.add(queBean);
                        }
                    }
                    // Sets the layout shown when no top-level items arrived, then redraws.
                    adapter.setEmptyView(R.layout.item_list_empty, recyclerView);
                    adapter.notifyDataSetChanged();
                }
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(queEntity.msg);
                break;
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(queEntity.msg);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }


    }

    @Override
    public void getQueError(String error) {
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both buttons only close this screen; changing the book means going back to the
            // picker, which BrushBookActivity leaves open underneath.
            case R.id.tv_back:
            case R.id.tv_changeBook:
                finish();
                break;
        }
    }
}
