/*
 * Shows a document in a web view through an online preview service. The URL from the "file" extra
 * is passed as the furl query value, and the "fileName" extra becomes the title. A popup loading
 * indicator is built at startup and shown whenever the window gains focus before the page has
 * finished. onPageFinished sets loadDoc and dismisses the indicator, and it is dismissed again on
 * destroy.
 */
package com.lordenor.studentend.ui.myclass.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.MyBaseActivity;
import com.lordenor.studentend.utils.MyWebView;

public class DocActivity extends MyBaseActivity {
    private TextView tv_back,tv_title;
    private MyWebView webView;
    /**
     * Set once in onPageFinished and never reset, which stops later focus changes from showing the
     * loading popup again.
     */
    private boolean loadDoc = false;
    private PopupWindow popLoadingView;
    private TextView popLoadingTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc);
        initView();
    }

    private void initView(){
        tv_back = findViewById(R.id.tv_back);
        tv_title = findViewById(R.id.title);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //加载动画
        initLoadingView();
        String file=getIntent().getStringExtra("file");
        String fileName=getIntent().getStringExtra("fileName");
        tv_title.setText(fileName);
        webView = findViewById(R.id.doc_web);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadDoc = true ;
                hideLoadingView();
            }
        });
        // The furl parameter receives the file URL exactly as it was passed in the intent.
        webView.loadUrl("http://ow365.cn/?i=YOUR_APP_ID&furl="+file);
    }

    /**
     * The popup is shown here rather than in onCreate so that its anchor view is attached to a
     * focused window when showAtLocation runs.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time focus returns before the page finishes, for example after a dialog, the popup
        // is shown again with the same text.
        if (hasFocus && !loadDoc){
            showLoadingView("加载中...");
        }
    }

    /**
     * 显示动画，默认
     */
    public void showLoadingView(String message) {
        try {
            // If initLoadingView failed, both references stay null and this method does nothing.
            if (popLoadingView != null && popLoadingTv != null) {
                popLoadingTv.setText(message);
                // Centred over the first child of the content frame, which is the root of
                // activity_doc.
                popLoadingView
                        .showAtLocation(((ViewGroup) findViewById(android.R.id.content))
                                        .getChildAt(0),
                                Gravity.CENTER, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogX.e("showLoadingView", e.toString());
        }
    }
    /**
     * 初始化loading
     */
    private void initLoadingView() {
        try {
            if (popLoadingView == null) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.loading_layout, null, false);
                // The focusable flag passed to the constructor is overridden below.
                popLoadingView = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popLoadingView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // With focus disabled, key events such as back still reach the activity while the
                // popup is showing.
                popLoadingView.setFocusable(false);
                popLoadingView.setTouchable(true);
                popLoadingTv = (TextView) inflate.findViewById(R.id.loading_text);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogX.e("showLoadingView", e.toString());
        }
    }
    /**
     * 隐藏动画
     */
    public void hideLoadingView() {
        // The isShowing check turns repeated calls, as in onPageFinished and onDestroy, into
        // no-ops.
        if (popLoadingView != null && popLoadingView.isShowing()) {
            popLoadingView.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the superclass teardown so the popup is not left attached to the window
        // being destroyed.
        hideLoadingView();
        super.onDestroy();
    }
}
