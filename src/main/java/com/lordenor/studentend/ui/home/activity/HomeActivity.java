package com.lordenor.studentend.ui.home.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lordenor.studentend.R;
import com.lordenor.studentend.base.MyBaseActivity;
import com.lordenor.studentend.ui.live.fragment.LiveFragment;

/**
 * 主页：the tab host. Each tab's page is made the first time its tab is chosen, then hidden and
 * shown again (the pages refresh in onHiddenChanged).
 */
public class HomeActivity extends MyBaseActivity {
    private static final int[] TABS = {R.id.rb_home, R.id.rb_live, R.id.rb_correct, R.id.rb_my};
    private final Fragment[] fragments = new Fragment[TABS.length];
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        RadioGroup rg_tab = findViewById(R.id.rg_tab);
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TABS.length; i++) {
                    if (TABS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        showTab(0);
    }

    /** The page of a tab; null while that page is not in the app yet. */
    private Fragment newTab(int tab) {
        switch (tab) {
            case 1:
                return new LiveFragment();
            default:
                return null;
        }
    }

    private void showTab(int tab) {
        if (fragments[tab] == null) {
            fragments[tab] = newTab(tab);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        current = fragments[tab];
        if (current != null) {
            if (current.isAdded()) {
                transaction.show(current);
            } else {
                transaction.add(R.id.fl_content, current);
            }
        }
        transaction.commit();
    }
}
