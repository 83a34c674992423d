/*
 * Runs a timed test page in a WebView and drives its submit flow with JS calls in both directions.
 * Each time a page finishes loading, the chronometer restarts from zero and the page's init
 * receives the token, page, lesson, class and title values. The submit label asks the page for
 * submitBefore; the page answers through h5SubmitBack with total and doQues, which handler turns
 * into a confirm dialog whose OK sends submitPaper with the elapsed time. The page then calls
 * h5Submit on success, leading to ClassVideoActivity, or h5AppLogOut on failure. Bridge calls
 * arrive off the main thread, so UI work goes through handler messages.
 */
package com.lordenor.studentend.ui.myclass.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Chronometer;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.MyBaseActivity;
import com.lordenor.studentend.utils.MyWebView;
import com.lordenor.studentend.utils.SPUtils;

public class TestWebActivity extends MyBaseActivity implements View.OnClickListener {

    private TextView tv_back, tv_submit;
    private Chronometer tv_time;
    private String lessonId, classId, token, title, pageId, urlForJs;
    private MyWebView webView;
    private Dialog tDialog;
    private final String TAG = "TestWebActivity";

    private ProgressBar loadingBar;
    private CountDownTimer countDownTimer;
    private String url = IPConfig.teahHost + ":8778/hybridAPP/html/guide.html";

    /**
     * Message codes shared by JsObject's senders and handler's switch; a message with any other
     * what value does nothing.
     */
    public final int SHOW_SUBMIT_DIALOG = 0;
    public final int SUBMIT_SUCCESS = 1;
    /**
     * Created with the activity on the main thread, so dialogs and activity starts posted here
     * from bridge threads run on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_SUBMIT_DIALOG://显示提交测评对话框
                    Bundle data = msg.getData();
                    String total = data.getString("total");
                    String doQues = data.getString("doQues");
                    // Missing counts, such as a JSON reply without total or doQues, skip the
                    // dialog entirely.
                    if (TextUtils.isEmpty(total) || TextUtils.isEmpty(doQues)) {
                        return;
                    }
                    final Dialog dialogTestDone = new Dialog(mContext, R.style.Theme_updateDialog);
                    LayoutInflater inflater_submit = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
                    View layout = inflater_submit.inflate(R.layout.dialog_test_done, null);

                    final TextView cancelView = (TextView) layout.findViewById(R.id.cancel);
                    // This local shadows the ProgressBar field; it is the dialog's own busy
                    // indicator, shown once submitPaper has been sent.
                    final TextView loadingBar = (TextView) layout.findViewById(R.id.loading_bar);
                    TextView okView = (TextView) layout.findViewById(R.id.ok);

                    cancelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogTestDone.dismiss();
                        }
                    });
                    okView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String time = tv_time.getText().toString();
                            String[] split = tv_time.getText().toString().split(":");
                            // 格式是 "00:%s"，第一段总是 00；超过一个小时才多出小时一段
                            String hourPart = split.length > 3 ? split[1] : "0";
                            int hours = Integer.parseInt(hourPart);
                            if (hours > 0) {//说明时间超过了一个小时，上传59：59分
                                time = "59:59";
                            }
                            webView.evaluateJavascript("javascript:submitPaper(\"" + time + "\")", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    LogX.d(TAG, "");
                                }
                            });

                            loadingBar.setVisibility(TextView.VISIBLE);
                        }
                    });
                    // The back key can close this dialog but a tap outside cannot; OK leaves it
                    // open while the busy indicator shows.
                    dialogTestDone.show();
                    dialogTestDone.setContentView(layout);

                    dialogTestDone.setCanceledOnTouchOutside(false);
                    dialogTestDone.setCancelable(true);
                    break;
                // Posted by h5Submit once the page confirms the submission.
                case SUBMIT_SUCCESS://显示提交测评成功
                    ToastUtils.showShort("测评报告已经生成");
                    Intent intent = new Intent(mContext, ClassVideoActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("lessonId", lessonId);
                    intent.putExtra("classId", classId);
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_web);
        // initView must run before initData, which builds urlForJs from the extras and token that
        // initView reads.
        initView();
        initData();
    }

    private void initView() {
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_time = (Chronometer) findViewById(R.id.time);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        webView = (MyWebView) findViewById(R.id.webView);

        tv_submit.setOnClickListener(this);
        tv_back.setOnClickListener(this);

        if (getIntent() != null) {
            classId = getIntent().getStringExtra("classId");
            lessonId = getIntent().getStringExtra("lessonId");
            pageId = getIntent().getStringExtra("pageId");
            title = getIntent().getStringExtra("title");
            token = SPUtils.getSPUtils().getToken();
        }
    }

    private void initData() {
        webView.loadUrl(url);
        JsObject object = new JsObject();
        webView.addJavascriptInterface(object, "android");

        urlForJs = "javascript:init(\"" + escapeJs(token) + "\"," + "\"" + escapeJs(pageId) + "\"," + "\"" + escapeJs(lessonId) + "\"," + "\"" + escapeJs(classId) + "\"," + "\"" + escapeJs(title) + "\")";

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The timer restarts from zero on every page finish, so moving to another page
                // inside the WebView resets the elapsed time.
                tv_time.setFormat("00:%s");
                tv_time.setBase(SystemClock.elapsedRealtime());
                tv_time.start();
                webView.evaluateJavascript(urlForJs, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogX.d("jsbridge", "onFinishWeb = " + value);
                    }
                });
            }
        });
    }

    // Escapes a value for use inside a double-quoted JavaScript string literal
    private static String escapeJs(String value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // A new dialog replaces tDialog on each press; h5Submit dismisses whichever one is
                // stored here.
                tDialog = new Dialog(mContext, R.style.Theme_updateDialog);
                LayoutInflater inflater_back = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
                View layout = inflater_back.inflate(R.layout.dialog_test_back, null);

                TextView cancelView = (TextView) layout.findViewById(R.id.cancel);
                TextView okView = (TextView) layout.findViewById(R.id.ok);
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tDialog.dismiss();
                    }
                });
                // Confirming opens ClassVideoActivity with the same extras as a successful submit,
                // without submitting anything.
                okView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ClassVideoActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("lessonId", lessonId);
                        intent.putExtra("classId", classId);
                        startActivity(intent);
                    }
                });
                tDialog.show();
                tDialog.setContentView(layout);
                tDialog.setCanceledOnTouchOutside(true);
                tDialog.setCancelable(true);
                break;
            case R.id.tv_submit:
                // Only asks the page to begin; the dialog appears once the page answers through
                // h5SubmitBack.
                webView.evaluateJavascript("javascript:submitBefore()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                break;
        }
    }

    // 写一个内部类，定义一个供js调用的java对象
    public class JsObject {

        @JavascriptInterface
        public void h5SubmitBack(String values) {
            Gson gson = new Gson();
            // values is JSON such as {"total":"10","doQues":"8"}; Gson fills the matching public
            // fields of Body and leaves absent ones null.
            Body body = gson.fromJson(values, Body.class);
            Message message = new Message();
            message.what = SHOW_SUBMIT_DIALOG;
            Bundle bundle = new Bundle();
            bundle.putString("doQues", body.doQues);
            bundle.putString("total", body.total);
            message.setData(bundle);
            handler.sendMessage(message);
        }

        @JavascriptInterface
        public void h5Submit() {
            LogX.d(TAG, "h5Submit");
            if (null != tDialog) {
                if (null != loadingBar) {
                    loadingBar.setVisibility(TextView.GONE);
                }
                tDialog.dismiss();
            }
            handler.sendEmptyMessage(SUBMIT_SUCCESS);
        }

        @JavascriptInterface
        public void h5AppLogOut() {
            LogX.d(TAG, "h5AppLogOut");
            ToastUtils.showShort("提交失败");
        }

        public class Body {
            public String total;
            public String doQues;
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelled and cleared before super.onDestroy, so a running timer cannot fire after the
        // activity is gone.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

}
