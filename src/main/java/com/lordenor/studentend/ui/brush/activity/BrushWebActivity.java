/*
 * Runs a timed practice session inside a web view and carries its result to the report screen.
 * Once the page finishes loading, the timer starts and the page's init function receives the
 * token, question id and title. When script calls h5SubmitBack with answered and total counts, the
 * handler shows one of two confirmation dialogs depending on whether the counts match. Confirming
 * converts the elapsed time to seconds and calls the page's submitPaper. Script then calls
 * h5Submit with the result JSON, which opens BrushReportActivity and closes this screen.
 */
package com.lordenor.studentend.ui.brush.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.TextView;

import com.google.gson.Gson;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.MyBaseActivity;
import com.lordenor.studentend.utils.MyWebView;
import com.lordenor.studentend.utils.SPUtils;

public class BrushWebActivity extends MyBaseActivity {
    private TextView tv_back;
    /**
     * Counts up from the moment the page finishes loading; its displayed text is the only record
     * of elapsed time and is read back when answers are submitted.
     */
    private Chronometer tv_time;
    private MyWebView webView;
    private  String url=IPConfig.teahHost+":8778/hybridAPP/html/brushQuestions.html";
    private String questionId;
    private String title;
    private String urlForJs;
    /**
     * Created on the main thread at field setup, so the dialogs are built there even though
     * h5SubmitBack posts from the web view's script thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            String total = msg.getData().getString("total");
            String doQues = msg.getData().getString("doQues");
            // If either count is missing, the page sent no usable progress, so no dialog is shown.
            if (TextUtils.isEmpty(total) || TextUtils.isEmpty(doQues)) {
                return;
            }
            // Counts are compared as text: "10" against "10" picks this dialog, while "7" against
            // "10" picks the other layout. Both dialogs submit in the same way.
            if (total.equals(doQues)) {
                Dialog dialog = new Dialog(mContext, R.style.Theme_updateDialog);
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.dialog_brush_send, null);
                TextView cancelView = (TextView) view.findViewById(R.id.cancel);
                TextView okView = (TextView) view.findViewById(R.id.ok);
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        dialog.dismiss();
                    }
                });
                okView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        String timer = tv_time.getText().toString();
                        String[] split = tv_time.getText().toString().split(":");
                        // With format "%s" the chronometer shows MM:SS, or H:MM:SS past an hour.
                        // For "1:02:05" this gives 3600 + 120 + 5 = 3725 seconds, and for "12:34"
                        // it gives 754. Any other shape leaves the value at 0.
                        int value = 0;
                        if (split.length == 3) {
                            int hour = Integer.parseInt(timer.split(":")[0]);
                            int min = Integer.parseInt(timer.split(":")[1]);
                            int second = Integer.parseInt(timer.split(":")[2]);
                            value = hour * 3600 + min * 60 + second;
                        }else if (split.length == 2){
                            int min = Integer.parseInt(timer.split(":")[0]);
                            int second = Integer.parseInt(timer.split(":")[1]);
                            value = min * 60 + second;
                        }


                        // The seconds go to the page as a quoted string; the callback ignores
                        // whatever the call returns.
                        webView.evaluateJavascript("javascript:submitPaper(\"" + value + "\")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                            }
                        });
                        dialog.dismiss();
                    }
                });
                dialog.show();
                // Content is set after show(). Outside taps are blocked, but the back key can
                // still dismiss the dialog.
                dialog.setContentView(view);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
            }else{
                Dialog dialogDoque = new Dialog(mContext, R.style.Theme_updateDialog);
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.dialog_brush_send_doque, null);
                TextView cancelView = (TextView) view.findViewById(R.id.cancel);
                TextView okView = (TextView) view.findViewById(R.id.ok);
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        dialogDoque.dismiss();
                    }
                });
                okView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        String timer = tv_time.getText().toString();
                        // Same conversion as the other dialog's confirm button, so both paths send
                        // the same seconds value for the same display.
                        String[] split = tv_time.getText().toString().split(":");
                        int value = 0;
                        if (split.length == 3) {
                            int hour = Integer.parseInt(timer.split(":")[0]);
                            int min = Integer.parseInt(timer.split(":")[1]);
                            int second = Integer.parseInt(timer.split(":")[2]);
                            value = hour * 3600 + min * 60 + second;
                        }else if (split.length == 2){
                            int min = Integer.parseInt(timer.split(":")[0]);
                            int second = Integer.parseInt(timer.split(":")[1]);
                            value = min * 60 + second;
                        }


                        webView.evaluateJavascript("javascript:submitPaper(\"" + value + "\")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                            }
                        });
                        dialogDoque.dismiss();
                    }
                });
                dialogDoque.show();
                dialogDoque.setContentView(view);
                dialogDoque.setCanceledOnTouchOutside(false);
                dialogDoque.setCancelable(true);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brush_web);
        initView();
        initData();
    }

    private void initView(){
        tv_back=(TextView)findViewById(R.id.tv_back);
        webView = (MyWebView)findViewById(R.id.webView);
        tv_time =((Chronometer) findViewById(R.id.time));
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData(){
        questionId = getIntent().getStringExtra("questionId");
        title = getIntent().getStringExtra("title");
        webView.loadUrl(url);
        JsObject jsObject = new JsObject();
        webView.addJavascriptInterface(jsObject, "android");
        // Each argument goes through jsString, so quotes or backslashes in the token or title
        // cannot break the generated script call.
        urlForJs = "javascript:init("+ jsString(SPUtils.getSPUtils().getToken())+","+jsString(questionId)+ ","+jsString(title)+")";
        // Replacing the client means the timer start and the init call happen on every finished
        // page load, so a reload restarts the timer from zero.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                tv_time.setFormat("%s");
                // Resetting the base to now makes the display start at 00:00 when the page is
                // ready, not when the activity was created.
                tv_time.setBase(SystemClock.elapsedRealtime());
                tv_time.start();
                webView.evaluateJavascript(urlForJs, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogX.d("jdoe", "onFinishWeb = " + s);
                    }
                });

            }
        });

    }

    /**
     * Turns any value into a JavaScript string literal through Gson's JSON encoding, so ab"c
     * becomes "ab\"c". A null value passes through String.valueOf first and arrives as the quoted
     * text "null", not as JavaScript null.
     */
    private static String jsString(String value) {
        return new Gson().toJson(String.valueOf(value));
    }

    public class JsObject extends Object{
        @JavascriptInterface
        public void h5SubmitBack(String content) {
            Gson gson = new Gson();
            Body body = gson.fromJson(content, Body.class);
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("doQues",body.doQues);
            bundle.putString("total",body.total);
            message.setData(bundle);
            handler.sendMessage(message);
        }
        @JavascriptInterface
        public void h5Submit(String content) {
            // The content is forwarded unparsed as the "data" extra that BrushReportActivity
            // decodes. Finishing here drops the practice page, so going back from the report skips
            // it.
            Intent intent = new Intent(mContext, BrushReportActivity.class);
            intent.putExtra("data", content);
            startActivity(intent);
            finish();
        }
        /**
         * Counts are held as strings so that handleMessage can compare them with equals.
         */
        public class Body{
            public String doQues;
            public String total;
        }
    }

}
