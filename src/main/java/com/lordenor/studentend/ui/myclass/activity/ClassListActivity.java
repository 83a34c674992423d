/*
 * Lists one class's lessons under two tabs, upcoming and finished. Selecting a tab sets currentPos
 * and asks the presenter for that tab's lessons. Both requests report back to getClassSuccess,
 * which replaces mList and the adapter rows. A click opens ClassVideoActivity on the upcoming tab
 * or ClassDetailActivity on the finished tab, passing the clicked lesson's title and ids. The
 * classId that every request uses comes from the intent in initData.
 */
package com.lordenor.studentend.ui.myclass.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseActivity;
import com.lordenor.studentend.constant.WebCode;
import com.lordenor.studentend.di.compont.DaggerClassListComponent;
import com.lordenor.studentend.di.modules.ClassListModules;
import com.lordenor.studentend.ui.live.entity.TabEntity;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.ui.myclass.adapter.ClassListAdapter;
import com.lordenor.studentend.ui.myclass.contract.ClassContract;
import com.lordenor.studentend.ui.myclass.entity.ClassListEntity;
import com.lordenor.studentend.ui.myclass.entity.DataListBean;
import com.lordenor.studentend.ui.myclass.presenter.MyClassP;
import com.lordenor.studentend.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表
 */

public class ClassListActivity extends BaseActivity<MyClassP> implements ClassContract.ClassIView {
    private TextView tv_back,tv_title;
    private RecyclerView recyclerView;
    private CommonTabLayout tabLayout;
    /**
     * Position 0 is upcoming lessons and position 1 is finished lessons. onTabSelect and the click
     * handler both branch on this index.
     */
    private String [] tab_title={"待上课程","已结课程"};
    private ArrayList<CustomTabEntity> tabData = new ArrayList<>();
    /**
     * Read at click time. Right after a tab switch the rows can still be the previous tab's until
     * the new response arrives, and a click then opens the other tab's screen.
     */
    private int currentPos;
    /**
     * Clicks index into this list, and it is replaced by each successful response.
     */
    private List<DataListBean> mList;
    private ClassListAdapter adapter;
    private String title,classId;

    @Override
    public int layoutId() {
        return R.layout.activity_myclass;
    }

    @Override
    public void initView() {
        tv_back = findViewById(R.id.tv_back);
        tv_title = findViewById(R.id.title);
        recyclerView = findViewById(R.id.recyclerView);
        tabLayout = findViewById(R.id.class_tab);
        for (int i=0;i<tab_title.length;i++){
            tabData.add(new TabEntity(tab_title[i]));
        }
        //初始化数据
        mList = new ArrayList<>();
        tabLayout.setTabData(tabData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ClassListAdapter(R.layout.item_myclass);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //跳转列表
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (currentPos==0){
                    //待上
                    Intent intent=new Intent(ClassListActivity.this, ClassVideoActivity.class);
                    // The title is built from the lesson's sort number and content. For example,
                    // sortNo 3 with content "A" gives "第3讲 A".
                    intent.putExtra("title","第"+mList.get(position).getSortNo()+"讲 "+mList.get(position).getContent());
                    intent.putExtra("lessonId",mList.get(position).getLessonId());
                    intent.putExtra("classId",mList.get(position).getClassId());

                    startActivity(intent);
                }else {
                    Intent intent=new Intent(ClassListActivity.this, ClassDetailActivity.class);
                    intent.putExtra("title","第"+mList.get(position).getSortNo()+"讲 "+mList.get(position).getContent());
                    intent.putExtra("lessonId",mList.get(position).getLessonId());
                    // The lesson id is sent both as lessonId and as courseId. ClassDetailActivity
                    // uses courseId for its getCourseDetail requests and lessonId for its paper
                    // request.
                    intent.putExtra("courseId",mList.get(position).getLessonId());
                    startActivity(intent);
                }

            }
        });
        //选择课程分类
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentPos=position;
                if (position==0){
                    // Any position other than 0 loads finished lessons.
                    Presenter.getToDoLessonForAll(SPUtils.getSPUtils().getToken(),classId);
                }else {
                    Presenter.getToDoneLessonListForAll(SPUtils.getSPUtils().getToken(),classId);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void initData() {
        if (getIntent()!=null) {
            title = getIntent().getStringExtra("title");
            classId=getIntent().getStringExtra("classId");
        }
        // The header shows this fixed text rather than the title extra.
        tv_title.setText("我的课程");
        tabLayout.setCurrentTab(0);
        // Loads the upcoming tab's lessons to match tab 0 being selected.
        Presenter.getToDoLessonForAll(SPUtils.getSPUtils().getToken(),classId);
    }

    @Override
    public void setUpDagger() {
        DaggerClassListComponent.builder().classListModules(new ClassListModules(this)).build().Inject(this);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void getClassSuccess(ClassListEntity entity) {
        // A non-numeric code throws NumberFormatException. Unhandled codes leave the list as it
        // was.
        switch (Integer.parseInt(entity.code)) {
            case WebCode.SUCCESS:
                mList.clear();
                adapter.getData().clear();
                mList=entity.getData().getDataList();
                // The adapter's rows were cleared just before this, so appending leaves exactly
                // the new response's lessons.
                adapter.addData(entity.getData().getDataList());
                // Shows the placeholder layout when the response held no lessons.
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
    public void getClassError(String message) {

    }
}
