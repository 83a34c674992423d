/*
 * Shows the result of a practice session, taken from a JSON string passed in the launching intent
 * under "data": an arc gauge for the correct rate, the time spent, and a five-column grid of the
 * answered questions. onCreate builds the views and an adapter over an empty list first, then
 * initData parses the JSON and hands the parsed list to the adapter. Tapping a grid cell opens
 * BrushReportWebActivity for that question's id, while the back and continue buttons both just
 * close the screen.
 */
package com.lordenor.studentend.ui.brush.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.MyBaseActivity;
import com.lordenor.studentend.ui.brush.adapter.BrushReportAdapter;
import com.lordenor.studentend.ui.brush.entity.BrushReportBean;
import com.lordenor.studentend.ui.brush.entity.BrushReportEntity;
import com.lordenor.studentend.utils.ColorArcProgressBar;

import java.util.ArrayList;
import java.util.List;

public class BrushReportActivity extends MyBaseActivity {

    private TextView tv_back;
    private TextView tv_title, tv_continue;
    private RecyclerView recyclerView;
    /**
     * Starts empty so the adapter can be built in initView; initData later replaces it with the
     * parsed question list.
     */
    private List<BrushReportBean.BrushCorrect> mList;
    private BrushReportAdapter adapter;
    private TextView tv_time;
    private ColorArcProgressBar progressBar;
    private int current;
    private BrushReportEntity entity;
    private String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brush_report);

        initView();
        initData();
    }

    private void initView() {
        tv_back= (TextView) findViewById(R.id.tv_back);
        tv_title= (TextView) findViewById(R.id.title);
        tv_time= (TextView) findViewById(R.id.tv_time);
        tv_continue= (TextView) findViewById(R.id.tv_continue);
        progressBar= (ColorArcProgressBar) findViewById(R.id.progress);

        recyclerView= (RecyclerView) findViewById(R.id.recyclerView);
        tv_title.setText("刷题报告");
        mList=new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(manager);
        adapter=new BrushReportAdapter(R.layout.item_brush_report,mList);
        recyclerView.setAdapter(adapter);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(BrushReportActivity.this,BrushReportWebActivity.class);
                // Reads from the adapter's current data rather than mList, so the id matches
                // whatever list was last given to setNewData.
                intent.putExtra("questionId",BrushReportActivity.this.adapter.getData().get(position).getQuestionId());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        Gson gson = new Gson();
        String data = getIntent().getStringExtra("data");
        entity = gson.fromJson(data, BrushReportEntity.class);
        mList =entity.getData().getQuestionList();
        tv_time.setText("答题用时"+entity.getData().getQuestionTime());
        // The correct rate arrives as text such as "85%"; splitting on the percent sign and taking
        // the first piece gives "85", which parses to 85 for the gauge. Anything that is not a
        // whole number before the sign makes parseInt throw.
        current =Integer.parseInt(entity.getData().getCorrect().split("%")[0]);
        progressBar.setCurrentValues(current);
        // The adapter still holds the list it was built with, so reassigning mList alone would not
        // reach it; setNewData passes the parsed list in and refreshes the grid.
        adapter.setNewData(mList);
    }
}
