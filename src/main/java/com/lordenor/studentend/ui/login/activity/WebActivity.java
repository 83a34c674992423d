/*
 * Simple page viewer. start() packs a title and URL into intent extras; onCreate shows the title,
 * makes the back text call finish() and loads the URL in a WebView.
 */
package com.lordenor.studentend.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lordenor.studentend.R;
import com.lordenor.studentend.base.MyBaseActivity;

/**
 * 网页：shows the extra "title" and loads the extra "url" (the agreement pages).
 */
public class WebActivity extends MyBaseActivity {
    private WebView webView;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.webView);
        TextView tv_title = findViewById(R.id.title);
        // The extras are read on each onCreate, so a recreated activity loads the page again from
        // the start.
        tv_title.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
