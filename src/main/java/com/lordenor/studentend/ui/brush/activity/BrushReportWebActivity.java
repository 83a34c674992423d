/*
 * Shows one question's detail page in a web view and lets that page ask the app to play a video.
 * initData builds the page address from the question id sent by the report screen and the saved
 * token, loads it, and exposes a bridge object to page script under the name "android". When
 * script calls showVideo, the address travels through the handler to the main thread, which then
 * opens VideoActivity, or shows a toast if the address is empty.
 */
package com.lordenor.studentend.ui.brush.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.MyBaseActivity;
import com.lordenor.studentend.ui.myclass.activity.VideoActivity;
import com.lordenor.studentend.utils.MyWebView;
import com.lordenor.studentend.utils.SPUtils;

public class BrushReportWebActivity extends MyBaseActivity {
    private TextView tv_back;
    private TextView tv_title;
    private MyWebView webView;
    /**
     * initData overwrites this before anything is loaded.
     */
    private  String url= IPConfig.teahHost+":8878/hybridAPP/html/paperDetail.html";
    private String questionId;
    private String urlForJs;
    /**
     * Created during field setup on the main thread, so handleMessage runs there and can start
     * activities and show toasts for calls that arrive from the web view's script thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            String loadUrl = msg.getData().getString("url");
            if (TextUtils.isEmpty(loadUrl)) {
                ToastUtils.showShort("暂无视频");
            }else{
                Intent intent = new Intent(mContext,VideoActivity.class);
                intent.putExtra("url",msg.getData().getString("url"));
                intent.putExtra("title","视频详情");
                startActivity(intent);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brush_report_web);
        initView();
        initData();
    }

    private void initView(){
        tv_back=(TextView)findViewById(R.id.tv_back);
        webView = (MyWebView)findViewById(R.id.webView);
        tv_title =((TextView) findViewById(R.id.title));
        tv_title.setText("试题详情");
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData(){
        questionId = getIntent().getStringExtra("questionId");
        url= IPConfig.teahHost+":8778/hybridAPP/html/paperDetail.html?id="+questionId+"&token="+SPUtils.getSPUtils().getToken();
        Log.d("BrushReportWebActivity", "questionId:" + questionId);
        webView.loadUrl(url);
        JsObject jsObject = new JsObject();
        webView.addJavascriptInterface(jsObject, "android");
    }

    public class JsObject{
        @JavascriptInterface
        public void showVideo(String url) {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("url",url);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }


}
