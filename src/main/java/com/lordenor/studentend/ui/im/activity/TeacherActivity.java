package com.lordenor.studentend.ui.im.activity;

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
import com.lordenor.studentend.di.compont.DaggerTeacherComponent;
import com.lordenor.studentend.di.modules.TeacherModules;
import com.lordenor.studentend.ui.im.adapter.TeacherAdapter;
import com.lordenor.studentend.ui.im.contract.TeacherContract;
import com.lordenor.studentend.ui.im.entity.TeacherEntity;
import com.lordenor.studentend.ui.im.presenter.TeacherP;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.utils.SPUtils;

public class TeacherActivity extends BaseActivity<TeacherP> implements TeacherContract.TeacherIView {

    private TextView tv_back;
    private TextView tv_title;
    private RecyclerView recyclerView;
    private TeacherAdapter adapter;
    
    @Override
    public int layoutId() {
        return R.layout.activity_teacher;
    }

    @Override
    public void initView() {
        tv_back = findViewById(R.id.tv_back);
        tv_title = findViewById(R.id.title);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TeacherAdapter(R.layout.item_teacher);
        recyclerView.setAdapter(adapter);
        tv_title.setText("老师");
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
                Intent intent = new Intent(TeacherActivity.this, ChatActivity.class);
                intent.putExtra("teacherId", TeacherActivity.this.adapter.getData().get(position).getId());
                intent.putExtra("teacherName", TeacherActivity.this.adapter.getData().get(position).getName());
                intent.putExtra("groupId", TeacherActivity.this.adapter.getData().get(position).getClassId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        Presenter.getTeacherList(SPUtils.getSPUtils().getToken(), SPUtils.getSPUtils().getStudentId());
    }

    @Override
    public void setUpDagger() {
        DaggerTeacherComponent.builder()
                .teacherModules(new TeacherModules(this))
                .build()
                .Inject(this);
    }


    @Override
    public void getTeacherListSuccess(TeacherEntity result) {
        switch (Integer.parseInt(result.code)){
            case WebCode.SUCCESS:
                adapter.getData().clear();
                adapter.addData(result.getData());
                if (adapter.getData().size() == 0) {
                    adapter.setEmptyView(R.layout.item_list_empty, recyclerView);
                }
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(result.msg);
                break;
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(result.msg);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }

    }

    @Override
    public void getTeacherListError(String msg) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }
}
