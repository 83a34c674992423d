/*
 * Hosts a hybrid paper page served on port 8778 of IPConfig.teahHost, with JavaScript enabled and
 * caching disabled. Each time a page finishes loading, the page's getList function is called with
 * the token, paperId and lessonId. The page can call android.showVideo(url); the call is posted to
 * a main-thread handler, which opens VideoActivity or shows a toast when the URL is empty. The
 * back button and the back key step back through web history first, and finish only when there is
 * none.
 */
package com.lordenor.studentend.ui.myclass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.MyBaseActivity;
import com.lordenor.studentend.utils.SPUtils;

public class PaperWebActivity extends MyBaseActivity {
    private WebView webView;
    private String url = IPConfig.teahHost + ":8778/hybridAPP/html/paper.html";
    private String paperId,lessonId,title,token;
    private TextView tv_back,tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_web);
        initView();
    }

    private void initView(){
        webView = findViewById(R.id.webView);
        tv_back = findViewById(R.id.tv_back);
        tv_title = findViewById(R.id.title);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToParentView();
            }
        });
        if (getIntent() != null){
            paperId = getIntent().getStringExtra("paperId");
            lessonId = getIntent().getStringExtra("lessonId");
            title = getIntent().getStringExtra("title");
        }
        // The token is read once at creation, so a token stored later is not seen by this page.
        token = SPUtils.getSPUtils().getToken();
        tv_title.setText(title);
        setWebView();
    }

    private void setWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load fetch the page from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient());
        JsObject jsObject = new JsObject();
        // Exposes JsObject to page scripts under the global name "android".
        webView.addJavascriptInterface(jsObject, "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // With token T, paperId P and lessonId L, this runs getList("T","P","L"); it runs
                // after every finished load, including pages reached through goBack.
                webView.evaluateJavascript("javascript:getList(\"" + token + "\",\""+paperId+"\",\"" + lessonId + "\")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
    }

    public class JsObject {
        @JavascriptInterface
        public void showVideo(String videoUrl){
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("url",videoUrl);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    /**
     * Created during construction on the main thread, so handleMessage runs on the main looper,
     * where starting an activity is allowed.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // A missing or empty URL from the page shows a "no video" toast instead of opening the
            // player.
            if (TextUtils.isEmpty(msg.getData().getString("url"))){
                ToastUtils.showShort("暂无视频");
            }else{
                Intent intent = new Intent(mContext, VideoActivity.class);
                intent.putExtra("url",msg.getData().getString("url"));
                intent.putExtra("title","视频详情");
                startActivity(intent);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so that it walks back through web history before it closes
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToParentView();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void backToParentView() {
        // If the web view can go back, only the page changes; the activity finishes once there is
        // no history left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
