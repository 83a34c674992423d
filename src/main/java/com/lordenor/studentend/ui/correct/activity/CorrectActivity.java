/*
 * Shows an HTML page from the teacher host in a WebView and connects it to native screens. After
 * each page load the page's iOSCallBack function receives the stored token, two empty strings, and
 * the lessonId and classId taken from the launching intent. When the page calls
 * android.h5SubmitBack with a JSON object, the fields are parsed on the WebView's bridge thread,
 * packed into a Bundle and posted to the handler. The handler then opens CorrectWebActivity with
 * those fields plus this screen's classId. The page is loaded in onCreate and loaded again on
 * every onResume.
 */
package com.lordenor.studentend.ui.correct.activity;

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

import com.google.gson.Gson;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.MyBaseActivity;
import com.lordenor.studentend.utils.MyWebView;
import com.lordenor.studentend.utils.SPUtils;

public class CorrectActivity extends MyBaseActivity {

    /**
     * Page address built once from the IPConfig host prefix plus a fixed port 8778 and path;
     * onCreate and loadJsUrl both load this value.
     */
    private String url=IPConfig.teahHost+":8778/hybridAPP/html/errorNote.html";
    private String lessonId;
    private String classId;
    private JsObject jsObject;
    /**
     * Created on the main thread during construction, so the no-argument constructor ties it to
     * the main looper. h5SubmitBack runs on a WebView bridge thread, and posting here moves the
     * startActivity call onto the UI thread.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle=msg.getData();
            String correctId=bundle.getString("correctId");
            String questionId=bundle.getString("questionId");
            String correctState=bundle.getString("correctState");
            String teacherId=bundle.getString("teacherId");
            String teacherName=bundle.getString("teacherName");
            Intent intent=new Intent(mContext,CorrectWebActivity.class);
            intent.putExtra("correctId",correctId);
            intent.putExtra("questionId",questionId);
            intent.putExtra("teacherId",teacherId);
            intent.putExtra("teacherName",teacherName);
            // classId comes from this activity's own intent, not from the page's message.
            intent.putExtra("classId",classId);
            // A missing correctState is sent as an empty string, so the next screen never reads
            // null for it; the other extras pass through as they are, null included.
            if (correctState==null){
                intent.putExtra("correctState","");
            }else {
                intent.putExtra("correctState",correctState);
            }
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct);
        lessonId=getIntent().getStringExtra("lessonId");
        classId=getIntent().getStringExtra("classId");
        TextView tv_back=findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        jsObject=new JsObject();
        MyWebView webView=findViewById(R.id.webView);
        // Registered before loadUrl so the first loaded page already sees the object as
        // window.android; only methods marked @JavascriptInterface are callable from script.
        webView.addJavascriptInterface(jsObject,"android");
        TextView title=findViewById(R.id.title);
        title.setText("错题本");
        webView.loadUrl(url);
        // Setting the client after loadUrl still catches the first onPageFinished, because loading
        // is asynchronous.
        webView.setWebViewClient(new WebViewClient(){
            // Each finished load hands the page its context as iOSCallBack(token, "", "",
            // lessonId, classId), each value quoted by jsString. For example, token abc, lessonId
            // 12 and a null classId give iOSCallBack("abc","","","12","null"). The returned value
            // is ignored.
            @Override
            public void onPageFinished(WebView view, String url) {
                ((MyWebView)findViewById(R.id.webView)).evaluateJavascript("javascript:iOSCallBack(" + jsString(SPUtils.getSPUtils().getToken()) + ",\"\",\"\"," + jsString(lessonId) + "," + jsString(classId) + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because onResume follows onCreate, the first display loads the page twice, and coming
        // back from any screen reloads it and reruns the callback.
        loadJsUrl();
    }

    /**
     * Runs on every resume. It reloads the page and replaces the client set in onCreate, with the
     * same callback.
     */
    private void loadJsUrl(){
        ((MyWebView)findViewById(R.id.webView)).loadUrl(url);
        ((MyWebView)findViewById(R.id.webView)).setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                ((MyWebView)findViewById(R.id.webView)).evaluateJavascript("javascript:iOSCallBack(" + jsString(SPUtils.getSPUtils().getToken()) + ",\"\",\"\"," + jsString(lessonId) + "," + jsString(classId) + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
    }

    private static String jsString(String value) {
        return new Gson().toJson(String.valueOf(value));
    }

    /**
     * Exposed to page script under the name android; the public Body fields match the JSON keys
     * the page sends.
     */
    public class JsObject {

        @JavascriptInterface
        public void h5SubmitBack(String json){
            // Keys absent from the JSON leave the matching Body fields null; malformed JSON makes
            // Gson throw JsonSyntaxException on the bridge thread.
            Body body=new Gson().fromJson(json, Body.class);
            Message message=new Message();//创建消息携带数据
            Bundle bundle=new Bundle();//创建传递数据
            bundle.putString("correctId", body.correctId);
            bundle.putString("questionId",body.questionId);
            bundle.putString("correctState",body.correctState);
            bundle.putString("teacherId",body.teacherId);
            bundle.putString("teacherName",body.teacherName);
            message.setData(bundle);//放入要传的数据
            handler.sendMessage(message);
        }

        public class Body{
            public String correctId;
            public String correctState;
            public String questionId;
            public String teacherId;
            public String teacherName;
        }
    }

}
