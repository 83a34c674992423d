package com.lordenor.studentend.ui.im.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.MyBaseActivity;

public class PictureActivity extends MyBaseActivity {

    private TextView tv_back;
    private TextView tv_title;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
        initView();
        initData();
    }

    private void initView() {
        tv_back = findViewById(R.id.tv_back);
        tv_title = findViewById(R.id.title);
        imageView = findViewById(R.id.image);
    }

    private void initData() {
        tv_title.setText(getIntent().getStringExtra("fileName"));
        Glide.with(this).load(getIntent().getStringExtra("file")).into(imageView);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
