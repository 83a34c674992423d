/*
 * Shows a screen whose title text is set in initView and whose back control closes it; the layout
 * comes from fragment_live, and no data, injection or dialog behaviour is wired up.
 */
package com.lordenor.studentend.ui.live.activity;

import android.view.View;
import android.widget.TextView;

import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseActivity;

public class LiveActivity extends BaseActivity {

	private TextView tv_back, tv_title;

	@Override
	public void initView() {
		tv_back = findViewById(R.id.tv_back);
		tv_title = findViewById(R.id.title);
		tv_title.setText("我的直播");
	}

	@Override
	public void setUpDagger() {
	}

	@Override
	public void initListener() {
		tv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	public void initData() {

	}

	@Override
	public int layoutId() {
		return R.layout.fragment_live;
	}

	@Override
	public void showDialog() {
	}

	@Override
	public void hideDialog() {
	}
}
