/*
 * Video screen. It reads title and url from the intent, shows the title and passes both to
 * MyJzvdStd.setUp; the back text finishes the activity.
 */
package com.lordenor.studentend.ui.myclass.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordenor.studentend.R;
import com.lordenor.studentend.base.MyBaseActivity;
import com.lordenor.studentend.utils.MyJzvdStd;

import cn.jzvd.Jzvd;

/**
 * 视频详情：plays the extra "url" under the extra "title".
 */
public class VideoActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(title);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        MyJzvdStd video = findViewById(R.id.video);
        video.setUp(getIntent().getStringExtra("url"), title);
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress() gets the Back press first; when it returns true the press is used up
        // there, and only otherwise does the activity handle it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause keeps sound from going on once this screen is left.
        Jzvd.releaseAllVideos();
    }
}
