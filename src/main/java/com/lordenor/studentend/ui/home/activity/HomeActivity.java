package com.lordenor.studentend.ui.home.activity;

import android.os.Bundle;

import com.lordenor.studentend.R;
import com.lordenor.studentend.base.MyBaseActivity;

/**
 * 主页：the tab host, the tab pages in its container above the bottom tab bar.
 */
public class HomeActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }
}
