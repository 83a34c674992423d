/*
 * Shows one error-book question's detail in a WebView and turns the page's callbacks into
 * navigation. Launch and onNewIntent copy the ids, the correction state, inType and the teacher
 * and class values from the intent into fields. initData loads the detail page and, once it
 * finishes, calls the page's iOSCallBack with the token, the question id, a 0/1 flag from inType
 * and the correction state. The page calls back through JsObject, whose methods only pack a
 * Message for handler. handleMessage then opens the video player, the upload or correction-detail
 * screen, or the chat, taking correctId, questionId and classId from the fields.
 */
package com.lordenor.studentend.ui.correct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.MyBaseActivity;
import com.lordenor.studentend.ui.im.activity.ChatActivity;
import com.lordenor.studentend.ui.im.entity.EventCorrectBean;
import com.lordenor.studentend.ui.myclass.activity.VideoActivity;
import com.lordenor.studentend.utils.MyWebView;
import com.lordenor.studentend.utils.SPUtils;

public class CorrectWebActivity extends MyBaseActivity {

    private TextView tv_back ,tv_title;
    private MyWebView webView ;
    /**
     * Fixed detail page; which question it shows is set by the iOSCallBack call made after
     * loading, not by this URL.
     */
    private String url = IPConfig.teahHost+":8778/hybridAPP/html/errorNoteDetail.html";
    private String questionId ;
    private String correctId ;
    private String correctState ;
    /**
     * Script run on every onPageFinished; each initData rebuilds it, so a reload uses the latest
     * intent values.
     */
    private String jsUrl ;
    /**
     * Only its emptiness matters: empty or absent sends flag "0" to the page, any other text sends
     * "1".
     */
    private String inType ;
    /**
     * These go into the chat card and the chat screen; onNewIntent keeps the old values when the
     * new intent has no teacherId.
     */
    private String teacherId ,teacherName ,classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct);
        initView();
        initData();
    }

    private void initView() {
        tv_back = findViewById(R.id.tv_back);
        tv_title = findViewById(R.id.title);
        webView = findViewById(R.id.webView);
        if (getIntent() != null){
            correctId = getIntent().getStringExtra("correctId");
            questionId = getIntent().getStringExtra("questionId");
            correctState = getIntent().getStringExtra("correctState");
            inType = getIntent().getStringExtra("inType");
            teacherId = getIntent().getStringExtra("teacherId");
            teacherName = getIntent().getStringExtra("teacherName");
            classId = getIntent().getStringExtra("classId");
        }
    }

    /**
     * The correction ids, correctState and inType are refreshed from the new intent; teacher and
     * class values only when it carries them (the error book's lists do, the upload's return and
     * a chat card don't, and keep those of the question before).
     */
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent != null){
            correctId = intent.getStringExtra("correctId");
            questionId = intent.getStringExtra("questionId");
            correctState = intent.getStringExtra("correctState");
            inType = getIntent().getStringExtra("inType");
            if (intent.hasExtra("teacherId")){
                teacherId = intent.getStringExtra("teacherId");
                teacherName = intent.getStringExtra("teacherName");
                classId = intent.getStringExtra("classId");
            }
        }
        // Rebuilds jsUrl and reloads the page, so the new question replaces the one shown.
        initData();
    }

    private void initData() {
        tv_title.setText("错题详情");
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The page reaches these methods through the JavaScript name android, e.g.
        // android.showVideo(url).
        JsObject jsObject = new JsObject();
        webView.addJavascriptInterface(jsObject,"android");
        // Each argument goes through jsString, so quotes in the token or ids cannot end the string
        // literal; e.g. questionId q1 with empty inType and correctState gives
        // iOSCallBack("<token>","q1","0","").
        if (TextUtils.isEmpty(inType)){
            jsUrl = "javascript:iOSCallBack(" + jsString(SPUtils.getSPUtils().getToken()) + "," + jsString(questionId) + "," + jsString("0") + ","+jsString(correctState)+")";
        }else {
            jsUrl = "javascript:iOSCallBack(" + jsString(SPUtils.getSPUtils().getToken()) + "," + jsString(questionId) + "," + jsString("1") + ","+jsString(correctState)+")";
        }
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                webView.evaluateJavascript(jsUrl, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
    }

    /**
     * Gson turns the value into a quoted, escaped JSON string, which is also a valid JavaScript
     * literal; null first becomes the text null, so the page receives "null", not a JS null.
     */
    private static String jsString(String value) {
        return new Gson().toJson(String.valueOf(value));
    }
    /**
     *
     * 原生和js交互
     */
    public class JsObject {
        /**
         * 视频回放
         */
        @JavascriptInterface
        public void showVideo(String url) {
            // JavascriptInterface methods run on a WebView background thread, so the work is
            // posted to handler, which starts activities on the main thread; what 0 marks a video.
            Message msg = new Message();
            msg.what = 0;
            Bundle bundle = new Bundle();
            bundle.putString("videoUrl" , url);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
        /**
         * 跳转订正页面
         */
        @JavascriptInterface
        public void toCorrect(String correctState){
            // what 1; in handleMessage the state sent by the page, not the field, picks the next
            // screen.
            Message msg = new Message();
            msg.what = 1;
            Bundle bundle = new Bundle();
            bundle.putString("correctState" , correctState);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
        /**
         * 跳转答疑
         */
        @JavascriptInterface
        public void h5ToAnswer (String data){

            // The page's JSON supplies type, id, content and question_no; the teacher values are
            // always replaced with this activity's fields before packing.
            Gson gson = new Gson();
            EventCorrectBean bean = gson.fromJson(data , EventCorrectBean.class);
            bean.setTeacherId(teacherId);
            bean.setTeacherName(teacherName);

            Message msg = new Message();
            msg.what = 2;
            Bundle bundle = new Bundle();
            bundle.putString("type" , bean.getType());
            bundle.putString("id" , bean.getId());
            bundle.putString("content" , bean.getContent());
            bundle.putString("questionNo" , bean.getQuestion_no());
            bundle.putString("teacherId" , bean.getTeacherId());
            bundle.putString("teacherName" , bean.getTeacherName());
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }
    /**
     * Created with the activity on the main thread and bound to its looper; it dispatches on
     * msg.what.
     */
    public Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {

            // Both keys are read for every message; a key the message lacks gives null, which
            // TextUtils.isEmpty counts as empty.
            String videoUrl = msg.getData().getString("videoUrl");
            String correctState = msg.getData().getString("correctState");
            if (msg.what == 0){
                // An empty or missing URL shows a toast instead of opening the player.
                if (TextUtils.isEmpty(videoUrl)){
                    ToastUtils.showShort("暂无讲解视频！");
                }else {
                    Intent intent = new Intent(mContext , VideoActivity.class);
                    intent.putExtra("url" , videoUrl);
                    intent.putExtra("title" ,"讲解视频");
                    startActivity(intent);
                }
            }else if (msg.what == 1){

                // No state from the page opens the upload screen with an empty state; any state
                // opens the correction detail for that state.
                if (TextUtils.isEmpty(correctState)){
                    Intent intent = new Intent(mContext , CorrectUploadVideoActivity.class);
                    intent.putExtra("correctId" , correctId);
                    intent.putExtra("questionId" , questionId);
                    intent.putExtra("correctState" , "");
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext , CorrectDetailActivity.class);
                    intent.putExtra("correctId" , correctId);
                    intent.putExtra("questionId" , questionId);
                    intent.putExtra("correctState" , correctState);
                    startActivity(intent);
                }
            }else {
                // Any what other than 0 and 1, i.e. h5ToAnswer's 2, opens the chat with the
                // question card; groupId is the class id from the launching intent.
                Intent intent = new Intent(mContext , ChatActivity.class);
                intent.putExtra("questionType" , msg.getData().getString("type"));
                intent.putExtra("questionNum" , msg.getData().getString("questionNo"));
                intent.putExtra("questionContent" , msg.getData().getString("content"));
                intent.putExtra("questionId" , msg.getData().getString("id"));
                intent.putExtra("teacherId" , msg.getData().getString("teacherId"));
                intent.putExtra("teacherName" , msg.getData().getString("teacherName"));
                intent.putExtra("groupId" , classId);
                startActivity(intent);
            }
        }
    };
}
