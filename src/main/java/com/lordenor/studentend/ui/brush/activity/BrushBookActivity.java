/*
 * Shows the book picker for question practice: a three-column grid of section headers and
 * selectable options for version, subject, grade type and grade, loaded once in initData through
 * the injected presenter. getBookSuccess flattens the response map into list, the list the adapter
 * displays, marks the first option of each section as chosen and records its id in the matching
 * field. The click handler then moves the selection within a section to the tapped option and
 * updates that id. Choosing a grade type rebuilds the grade rows from the full copy kept in
 * gradeList. The confirm button passes the four current ids to BrushQueActivity.
 */
package com.lordenor.studentend.ui.brush.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseActivity;
import com.lordenor.studentend.constant.WebCode;
import com.lordenor.studentend.di.compont.DaggerBrushBookComponent;
import com.lordenor.studentend.di.modules.BrushBookModules;
import com.lordenor.studentend.ui.brush.adapter.BrushBookAdapter;
import com.lordenor.studentend.ui.brush.contract.BrushBookC;
import com.lordenor.studentend.ui.brush.entity.BrushBookBean;
import com.lordenor.studentend.ui.brush.entity.BrushBookEntity;
import com.lordenor.studentend.ui.brush.entity.SectionBookBean;
import com.lordenor.studentend.ui.brush.entity.SectionBookEntity;
import com.lordenor.studentend.ui.brush.presenter.BrushBookP;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description:刷题弹出的选择书籍页面
 */
public class BrushBookActivity extends BaseActivity<BrushBookP> implements BrushBookC.BrushBookIView, View.OnClickListener {


    private TextView tv_back;
    private TextView tv_title;
    private TextView tv_ok;

    private RecyclerView recyclerView;
    /**
     * Built on list itself, so changes to list show up once notifyDataSetChanged runs.
     */
    private BrushBookAdapter adapter;

    //list和gradeList的区别是为了切换年级类型，改变年级列表
    private List<SectionBookEntity> list;
    /**
     * Every grade from the response, for all grade types, kept unfiltered so the grade rows in
     * list can be rebuilt whenever the grade type changes; it is filled only in getBookSuccess.
     */
    private List<SectionBookEntity> gradeList;

    //课程类型、版本类型、年级类型、年级的id
    private String subjectId;
    private String versionTypeId;
    private String gradeTypeId;
    /**
     * gradeId is set back to null when a grade type is tapped and stays null if that type has no
     * grades, so it can reach BrushQueActivity as null.
     */
    private String gradeId;

    /**
     * Used only in the grade-type branch of the click handler, as a found-first flag so that just
     * one matching grade is selected.
     */
    private boolean hasGradeId;

    @Override
    public int layoutId() {
        return R.layout.activity_brush;
    }

    @Override
    public void initView() {
        tv_back = findViewById(R.id.tv_back);
        tv_title = findViewById(R.id.title);
        tv_ok = findViewById(R.id.tv_sure);

        recyclerView = findViewById(R.id.recyclerView);

        //年级会随着年级类型的改变而改变所以用两个集合去管理
        list = new ArrayList<>();
        gradeList = new ArrayList<>();

        //设置布局管理器
        GridLayoutManager mLayoutManager = new GridLayoutManager(BrushBookActivity.this, 3);
        recyclerView.setLayoutManager(mLayoutManager);
        //初始化适配器
        adapter = new BrushBookAdapter(R.layout.item_brush_book_child, R.layout.item_brush_book_head, list);
        //设置适配器
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        tv_back.setOnClickListener(this);
        tv_ok.setOnClickListener(this);

        // 设置item里面控件的点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The switch reads the title that getBookSuccess wrote onto each option row, which
                // names the section the row belongs to.
                if (view.getId() == R.id.tv_tips) {
                    switch (list.get(position).t.getTitle()) {
                        case "versionType":
                            // Clearing every row of the same section before selecting the tapped
                            // one leaves a single version selected; the null check on t skips rows
                            // that hold no option.
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).t != null) {
                                    if (list.get(i).t.getTitle().equals("versionType")) {
                                        list.get(i).t.setSelected(false);
                                    }
                                }
                            }
                            list.get(position).t.setSelected(true);

                            //记录当前选择的版本类型id
                            versionTypeId = list.get(position).t.getId();
                            LogX.d(TAG, "versionTypeId = " + versionTypeId);

                            break;
                        case "gradeList":
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).t != null) {
                                    if (list.get(i).t.getTitle().equals("gradeList")) {
                                        list.get(i).t.setSelected(false);
                                    }
                                }
                            }
                            list.get(position).t.setSelected(true);

                            //记录当前选择的年级id
                            gradeId = list.get(position).t.getId();
                            LogX.d(TAG, "gradeId = " + gradeId);

                            break;
                        case "gradeTypeList":
                            //点击了年级类型，就改变当前年级类型id
                            hasGradeId = false;
                            // Both are cleared first so the selection loop below picks a fresh
                            // default grade, since any earlier grade belongs to the old type.
                            gradeId = null;
                            gradeTypeId = list.get(position).t.getId();

                            //年级类型按钮只选中当前按钮
                            list.get(position).t.setSelected(true);

                            //取消其他年级类型的选中，移除之前的年级
                            for (int j = list.size() - 1; j >= 0; j--) {
                                // The loop runs from the end so that removing a grade row at j
                                // does not shift rows not yet visited; rows of other grade types
                                // are deselected in the same pass.
                                if (list.get(j).t != null) {
                                    if (list.get(j).t.getTitle().equals("gradeTypeList")) {
                                        if (!list.get(j).t.getId().equals(gradeTypeId))
                                            list.get(j).t.setSelected(false);
                                    }
                                    if (list.get(j).t.getTitle().equals("gradeList")) {
                                        list.remove(j);
                                    }
                                }
                            }

                            //移除之前的年级之后，添加上当前年级类型对应的年级
                            //遍历存储所有年级的集合
                            List<SectionBookEntity> myList = new ArrayList<>();
                            // Collects from the full copy the grades whose parent id equals the
                            // new grade type, with their selection cleared. Example: grades with
                            // parents A, A, B and a tap on type B leave one grade in myList.
                            for (int j = 0; j < gradeList.size(); j++) {
                                if (gradeList.get(j).t != null) {
                                    if (gradeList.get(j).t.getTitle().equals("gradeList")) {
                                        //判断当前年级的类型和 年级类型 对应上才添加当前的年级
                                        if (gradeList.get(j).t.getParentId().equals(gradeTypeId)) {
                                            //把当前年级类型对应的年级添加到myList集合里面
                                            gradeList.get(j).t.setSelected(false);
                                            myList.add(gradeList.get(j));
                                        }
                                    }
                                }
                            }
                            for (int j = 0; j < list.size(); j++) {
                                // Inserts the collected grades right after the header named
                                // gradeList, in the place of the rows removed above; with no such
                                // header nothing is inserted.
                                if(!TextUtils.isEmpty(list.get(j).header)) {
                                    if(list.get(j).header.equals("gradeList")) {
                                        //找到了之后把集合添加到 j的后面
                                        list.addAll(j + 1, myList);
                                    }
                                }
                            }


                            LogX.d(TAG, "gradeTypeId = " + gradeTypeId);
                            //判断界面刷新的时候，年级有没有被选中，如果没有默认第一个年级被选中
                            for (int j = 0; j < list.size(); j++) {
                                // Selects the first grade of the new type as the default; if the
                                // type has no grades, gradeId stays null.
                                if (list.get(j).t != null) {
                                    if (list.get(j).t.getTitle().equals("gradeList")) {
                                        // Once a grade is chosen hasGradeId blocks further
                                        // matches, so in the example above only the B grade is
                                        // selected and its id stored.
                                        if (!hasGradeId) {
                                            //判断当前年级类型是不是对应上了刚改变年级类型的id
                                            if (list.get(j).t.getParentId().equals(gradeTypeId)) {
                                                list.get(j).t.setSelected(true);

                                                //记录当前选择的年级id
                                                gradeId = list.get(j).t.getId();
                                                hasGradeId = true;
                                            }
                                        }
                                    }
                                }
                            }
                            LogX.d(TAG, "gradeId = " + gradeId);
                            break;
                        case "subject":
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).t != null) {
                                    if (list.get(i).t.getTitle().equals("subject")) {
                                        list.get(i).t.setSelected(false);
                                    }
                                }
                            }
                            list.get(position).t.setSelected(true);

                            //记录当前选择的课程id
                            subjectId = list.get(position).t.getId();
                            LogX.d(TAG, "subjectId = " + subjectId);

                            break;
                    }
                    //一起刷新
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initData() {
        tv_title.setText("刷题");

        // Presenter is the field set by the injector that setUpDagger runs; the reply arrives in
        // getBookSuccess or getBookError.
        Presenter.getBrushBookList(SPUtils.getSPUtils().getToken());
    }


    @Override
    public void setUpDagger() {
        // The module receives this activity, and the built component injects the presenter into
        // it.
        DaggerBrushBookComponent
                .builder()
                .brushBookModules(new BrushBookModules(this))
                .build()
                .Inject(this);
    }


    @Override
    public void getBookSuccess(BrushBookEntity bean) {
        // The code string is parsed as an int, so a non-numeric code throws NumberFormatException;
        // a code matching none of the cases does nothing.
        switch (Integer.parseInt(bean.code)) {
            case WebCode.SUCCESS:
                //请求成功，显示课程类型
                List<SectionBookBean> headBeans = new ArrayList<>();
                // Each map key becomes a section header and its list that section's options, in
                // the map's iteration order, which also sets the order of sections on screen.
                for (Map.Entry<String, List<BrushBookBean>> entry : bean.getData().entrySet()) {
                    SectionBookBean sectionBean = new SectionBookBean();
                    sectionBean.setHead(entry.getKey());
                    sectionBean.setData(entry.getValue());
                    headBeans.add(sectionBean);
                }

                for (int i = 0; i < headBeans.size(); i++) {

                    list.add(new SectionBookEntity(true, headBeans.get(i).getHead()));

                    List<BrushBookBean> beans = headBeans.get(i).getData();
                    // For each option, the first option of the section is marked selected and its
                    // id becomes that section's default; the option's title is set to the section
                    // key so the click handler can tell sections apart.
                    for (int j = 0; j < beans.size(); j++) {

                        //全部默认第一个被选中
                        beans.get(0).setSelected(true);
                        //记录每种类型默认选中的id
                        switch (headBeans.get(i).getHead()) {
                            case "versionType":
                                versionTypeId = beans.get(0).getId();
                                beans.get(j).setTitle("versionType");
                                beans.get(j).setVisible("true");
                                break;
                            case "subject":
                                subjectId = beans.get(0).getId();
                                beans.get(j).setTitle("subject");
                                beans.get(j).setVisible("true");
                                break;
                            // Grade options are not given a visible flag and are also copied into
                            // gradeList, so all grades are kept even though only some are shown.
                            case "gradeList":
                                gradeId = beans.get(0).getId();
                                beans.get(j).setTitle("gradeList");
                                //把年级的数据存起来，到时候用
                                gradeList.add(new SectionBookEntity(beans.get(j)));
                                break;
                            case "gradeTypeList":
                                gradeTypeId = beans.get(0).getId();
                                beans.get(j).setTitle("gradeTypeList");
                                beans.get(j).setVisible("true");
                                break;
                        }
                        //根据gradeType的id去遍历年级
                        if (i == 2) {
                            if (beans.get(j).getParentId().equals(gradeTypeId)) {
                                list.add(new SectionBookEntity(beans.get(j)));
                            }
                        } else {
                            list.add(new SectionBookEntity(beans.get(j)));
                        }
                    }
                }
                // list is already the adapter's backing list, so this hands the same rows back to
                // redraw the grid; the empty layout appears when list has no rows.
                adapter.setNewData(list);
                adapter.setEmptyView(R.layout.item_list_empty, recyclerView);
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(bean.msg);
                break;
            // After showing the message, the login screen opens and this screen closes.
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(bean.msg);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }

    }

    @Override
    public void getBookError(String error) {
        ToastUtils.showShort("请检查网络！");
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
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_sure:
                //下个页面列表刷新需要的数据
                Intent intent1 = new Intent(BrushBookActivity.this, BrushQueActivity.class);
                intent1.putExtra("subjectId", subjectId);
                intent1.putExtra("gradeTypeId", gradeTypeId);
                intent1.putExtra("gradeId", gradeId);
                intent1.putExtra("versionTypeId", versionTypeId);
                startActivity(intent1);
                break;
        }
    }


}
