/*
 * Shows a student's report page in a WebView and sends it the session values. initView reads the
 * class, lesson, student and title extras plus the stored token, then loads the page. Each time a
 * page finishes loading, it calls the page's iOSCallBack with four of those values, escaped as JS
 * string literals. The page calls back through JsObject, bound as "android"; ShowImage passes a
 * comma list of image URLs through handler, which opens BannerActivity with them. The back label
 * steps back through WebView history before opening ClassVideoActivity.
 */
package com.lordenor.studentend.ui.myclass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.MyBaseActivity;
import com.lordenor.studentend.ui.learn.activity.BannerActivity;
import com.lordenor.studentend.utils.MyWebView;
import com.lordenor.studentend.utils.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class ReportWebActivity extends MyBaseActivity {

    private TextView tv_back, tv_title;
    private MyWebView webView;
    /**
     * Extras are read once in initView; any missing one stays null, and escapeJs turns null into
     * the text null inside the JS call.
     */
    private String classId, lessonId,  token, studentId, title, lessonTitle, studentBeforeJsUrl;
    private String urlHead = IPConfig.teahHost + ":8778/hybridAPP";
    private String studentBeforeUrl = urlHead + "/html/personBefore.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_web);
        initView();
    }
    private void initView() {
        tv_back = findViewById(R.id.tv_back);
        tv_title = findViewById(R.id.title);
        webView = findViewById(R.id.webView);

        JsObject object = new JsObject();
        // Registered before loadUrl so the page can reach ShowImage and callShareiOSBack through
        // the global name android.
        webView.addJavascriptInterface(object, "android");

        if (getIntent() != null) {
            classId = getIntent().getStringExtra("classId");
            lessonId = getIntent().getStringExtra("lessonId");
            studentId = getIntent().getStringExtra("studentId");
            title= getIntent().getStringExtra("title");
            lessonTitle = getIntent().getStringExtra("lessonTitle");
            token = SPUtils.getSPUtils().getToken();
        }

        // Built once, so every later call sends the values held at creation; a token of ab"c goes
        // out as iOSCallBack("ab\"c", ...).
        studentBeforeJsUrl = "javascript:iOSCallBack(\"" + escapeJs(token) + "\"," + "\"" + escapeJs(classId) + "\"," + "\"" + escapeJs(lessonId) + "\"," + "\"" + escapeJs(studentId) + "\")";

        webView.loadUrl(studentBeforeUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webView.evaluateJavascript(studentBeforeJsUrl, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no history left it opens ClassVideoActivity, passing lessonTitle under the
                // title key rather than this page's title.
                if (webView.canGoBack()) { //返回
                    webView.goBack();
                } else { //跳转到ClassVideoActivity页面
                    Intent intent = new Intent(mContext, ClassVideoActivity.class);
                    intent.putExtra("title",lessonTitle);
                    intent.putExtra("lessonId",lessonId);
                    intent.putExtra("classId",classId);
                    startActivity(intent);
                }
            }
        });
        tv_title.setText(title);
    }

    // Escapes a value for use inside a double-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // Backslashes are doubled first so the backslashes added for quotes and line breaks aren't
        // doubled again; String.valueOf turns null into the text null.
        return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Created with the activity on the main thread, so its messages run there; ShowImage posts
     * here because bridge methods run on a WebView background thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent(mContext, BannerActivity.class);
            Bundle data = msg.getData();
            ArrayList<String> list = data.getStringArrayList("url");
            intent.putStringArrayListExtra("images",list);
            startActivity(intent);
        }
    };

    // 写一个内部类，定义一个供js调用的java对象
    public class JsObject {

            @JavascriptInterface
        public void callShareiOSBack(String o) {
        }

         @JavascriptInterface
        public void ShowImage(String urls) {
            // The list is split as given: "a.jpg,b.jpg" gives two entries, and an empty string
            // gives one empty entry.
            String[] split = urls.split(",");
            ArrayList<String> strings = new ArrayList<>(Arrays.asList(split));
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("url",strings);// 把图片地址存入Bundle对象
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }
}
