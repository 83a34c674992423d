/*
 * Shows a student's learning report as a hybrid web page and lets the student share it or turn it
 * into a poster that can be saved. initData reads the class, student and lesson ids from the
 * launching intent, picks the title and page from paperTypeId, and, once the page finishes
 * loading, calls the page's iOSCallBack function with the token and ids. The page calls back
 * through the JsObject bridge, either to push score figures into this activity's fields or to open
 * an image gallery through the main-thread handler. The share sheet either shares the current page
 * URL through Umeng or builds a poster popup from those same fields. Presenter callbacks also fill
 * those fields, and they send the user to login when the result code calls for it.
 */
package com.lordenor.studentend.ui.learn.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseActivity;
import com.lordenor.studentend.constant.WebCode;
import com.lordenor.studentend.di.compont.DaggerLearnWebComponent;
import com.lordenor.studentend.di.modules.LearnWebModules;
import com.lordenor.studentend.ui.learn.contract.LearnContract;
import com.lordenor.studentend.ui.learn.entity.LearnThreeWebEntity;
import com.lordenor.studentend.ui.learn.entity.LearnTwoWebEntity;
import com.lordenor.studentend.ui.learn.entity.LearnWebEntity;
import com.lordenor.studentend.ui.learn.entity.ShowImageUrlBean;
import com.lordenor.studentend.ui.learn.presenter.LeaenWebP;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.utils.MyWebView;
import com.lordenor.studentend.utils.SPUtils;
import com.lordenor.studentend.utils.UtilsTools;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class LearnWebActivity extends BaseActivity<LeaenWebP> implements LearnContract.LearnWebIView, View.OnClickListener {
    private TextView tv_back, tv_title;
    private String token, classId, studentId, lessonId, paperTypeId;
    /**
     * The three page URLs are derived from this once, while the activity is being constructed, so
     * a later change to IPConfig.teahHost does not reach an activity that already exists.
     */
    private String urlHead = IPConfig.teahHost + ":8778/hybridAPP";
    private String studentAllUrl = urlHead + "/html/personCompre.html";//全部版
    private String studentBeforeUrl = urlHead + "/html/personBefore.html";//课前版
    private String studentMiddleUrl = urlHead + "/html/personMiddle.html";//课中版
    private MyWebView webView;

    /**
     * Built in initData from the intent ids and the stored token. Each string pairs with one page
     * URL and is evaluated only after that page finishes loading.
     */
    private String studentAllJsUrl, studentBeforeJsUrl, studentMiddleJsUrl;
    private BottomSheetDialog bottomSheetDialog;
    private String className, lessonName;
    private RelativeLayout right_rel;
    private PopupWindow window;
    private LinearLayout poster_lay;

    /**
     * Poster figures start empty and are overwritten by the JS bridge or by presenter results.
     * openLearningCard reads whatever they hold when the poster is opened, with fallbacks for
     * blank values.
     */
    private String paperName = "";
    private String score = "";
    private String paperSumScore = "";
    private String textCount = "";
    private String rightCount = "";
    private String campusName = "";


    @Override
    public int layoutId() {
        return R.layout.activity_learn_web;
    }

    @Override
    public void initView() {

        tv_back = findViewById(R.id.tv_back);
        tv_title = findViewById(R.id.title);
        right_rel = findViewById(R.id.right_rel_id);
        webView = findViewById(R.id.webView);
        // The bridge is exposed to page scripts as window.android. Only methods marked
        // @JavascriptInterface are reachable, and they run on a WebView thread rather than the
        // main thread.
        webView.addJavascriptInterface(new JsObject(), "android");//添加js监听 这样html就能调用客户端

        // The share sheet is built once per initView, and all three of its entries route to this
        // activity's onClick.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this);
        }
        View viewBottom = LayoutInflater.from(this).inflate(R.layout.bottom_share_dialog, null, false);
        bottomSheetDialog.setContentView(viewBottom);
        LinearLayout wechatFriendsLayId = viewBottom.findViewById(R.id.wechatFriendsLayId);
        LinearLayout classPostLayId = viewBottom.findViewById(R.id.classPostLayId);
        TextView cancelTextId = viewBottom.findViewById(R.id.cancelTextId);
        wechatFriendsLayId.setOnClickListener(this);
        classPostLayId.setOnClickListener(this);
        cancelTextId.setOnClickListener(this);
    }

    @Override
    public void initData() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back steps through the WebView's history first and closes the activity only when
                // there is no earlier page.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        right_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The share button is visible only for paper types 1 and 2, so this sheet is
                // reachable only from those reports.
                bottomSheetDialog.show();


            }
        });
        if (getIntent() != null) {
            classId = getIntent().getStringExtra("classId");
            studentId = getIntent().getStringExtra("studentId");
            lessonId = getIntent().getStringExtra("lessonId");
            paperTypeId = getIntent().getStringExtra("paperTypeId");
            className = getIntent().getStringExtra("className");
            lessonName = getIntent().getStringExtra("lessonName");
            // The token comes from stored preferences rather than the intent. It is read only when
            // an intent is present, so without one it stays null.
            token = SPUtils.getSPUtils().getToken();
        }
        // Example: token t, classId c and studentId s give javascript:iOSCallBack("t","c","s").
        // The before and middle variants put lessonId between classId and studentId. A null extra
        // becomes the literal text null inside the call.
        studentAllJsUrl = "javascript:iOSCallBack(\"" + token + "\",\"" + classId + "\",\"" + studentId + "\")";
        studentBeforeJsUrl = "javascript:iOSCallBack(\"" + token + "\",\"" + classId + "\",\"" + lessonId + "\",\"" + studentId + "\")";
        studentMiddleJsUrl = "javascript:iOSCallBack(\"" + token + "\",\"" + classId + "\",\"" + lessonId + "\",\"" + studentId + "\")";
        // Types 1 and 2 show the share button and name the report after the class. Every other
        // value, including null, gets the class end-report title and hides sharing.
        if ("1".equals(paperTypeId)) {
            tv_title.setText(className + "课前测学情报告");
            right_rel.setVisibility(View.VISIBLE);
            paperName = className + "课前测学情报告";

        } else if ("2".equals(paperTypeId)) {
            tv_title.setText(className + "课中测学情报告");
            paperName = className + "课中测学情报告";
            right_rel.setVisibility(View.VISIBLE);
        } else {
            tv_title.setText("班级结课报告");
            right_rel.setVisibility(View.GONE);
            paperName = "班级结课报告";
        }
        // The client is installed before loadUrl so that the first page's finish and error
        // callbacks are received.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Clearing the flag stops onWindowFocusChanged from showing the dialog again after
                // the page is done.
                loading = false;
                hideLoadingDialog();
                // iOSCallBack is defined by the loaded page, so it can only be called here, after
                // the load. The choice of string follows the same paperTypeId mapping as loadUrl,
                // and type 4 gets the three-argument form without lessonId.
                if (paperTypeId.equals("1")) {
                    webView.evaluateJavascript(studentBeforeJsUrl, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                } else if (paperTypeId.equals("2")) {
                    webView.evaluateJavascript(studentMiddleJsUrl, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            Log.d("111", "1111");
                        }
                    });
                } else if (paperTypeId.equals("4")) {
                    webView.evaluateJavascript(studentAllJsUrl, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            }

            // This overload is delivered on API 23 and above, and the int-code overload below
            // covers older versions. Both clear the loading state so the dialog does not come
            // back.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                loading = false;
                hideLoadingDialog();
                LogX.e(TAG, "error:" + error.toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogX.e(TAG, "errorCode:" + errorCode + " description:" + description);
                loading = false;
                hideLoadingDialog();
            }
        });

        loadUrl();
    }

    /**
     * True only while a report page is loading: loadUrl sets it, and page finish or either error
     * callback clears it.
     */
    private boolean loading = false;


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When the window gets focus back while a page is still loading, the loading dialog is
        // shown again with an empty message. The WebViewClient hides it once loading ends.
        if (hasFocus) {
            if (loading) {
                showLoadingDialog("");
            }
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setUpDagger() {
        // Builds the component with a module bound to this view and injects the presenter, which
        // reaches the base class through the members injector.
        DaggerLearnWebComponent.builder()
                .learnWebModules(new LearnWebModules(this))
                .build()
                .Inject(this);
    }

    private void loadUrl() {
        // Type 1 loads the before-class page, type 2 the in-class page and type 4 the full report.
        // Any other value, and an empty or null type, loads nothing and leaves loading false, so
        // no dialog appears and no iOSCallBack is sent.
        if (!TextUtils.isEmpty(paperTypeId)) {
            loading = true;
            if (paperTypeId.equals("1")) {
                webView.loadUrl(studentBeforeUrl);
            } else if (paperTypeId.equals("2")) {
                webView.loadUrl(studentMiddleUrl);
            } else if (paperTypeId.equals("4")) {
                webView.loadUrl(studentAllUrl);
            } else {
                loading = false;
            }
        } else {
            loading = false;
        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves both the share sheet entries and the poster popup's close, poster and
        // save views.
        switch (v.getId()) {
            case R.id.wechatFriendsLayId://微信好友
                bottomSheetDialog.dismiss();
                shareWeChat();
                break;
            case R.id.classPostLayId://班级海报
                bottomSheetDialog.dismiss();
                // openLearningCard has to run before showAtLocation because it creates a new
                // PopupWindow on every call and assigns it to window.
                openLearningCard();
                window.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
            case R.id.cancelTextId://取消,消失
                bottomSheetDialog.dismiss();
                break;
            case R.id.review_card_lay_id://关闭生成的学习卡片
                window.dismiss();
                break;
            case R.id.class_post_text_id://保存图片
                // Renders the poster layout to a bitmap and saves it. A return of 2 shows success
                // and -1 shows failure; any other code shows no toast. The popup is dismissed
                // afterwards in every case.
                Bitmap bitmap = UtilsTools.getUtilsTools().viewConversionBitmap(poster_lay);
                int ret = UtilsTools.getUtilsTools().saveImageToGallery(this, bitmap);
                if (ret == 2) {
                    Toast.makeText(LearnWebActivity.this, "保存图片成功", Toast.LENGTH_SHORT).show();
                    window.dismiss();
                } else if (ret == -1) {
                    Toast.makeText(LearnWebActivity.this, "保存图片失败", Toast.LENGTH_SHORT).show();
                }

                window.dismiss();
                break;
            default:
                break;

        }
    }


    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showMessage(String message) {

    }


    @Override
    public void getStuClassSynthesizeAnalysisSuccess(LearnWebEntity learnWebEntity) {
        // The code string is parsed as an int, so a non-numeric code throws NumberFormatException.
        // OUT_LOGIN sends the user to LoginActivity and finishes this activity.
        switch (Integer.parseInt(learnWebEntity.code)) {
            case WebCode.SUCCESS:
                Log.d("111", "1111");
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(learnWebEntity.msg);
                break;
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(learnWebEntity.msg);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getStuClassSynthesizeAnalysisError(String message) {

        Log.d("111", "1111");
    }

    @Override
    public void getStuAnalysisSuccess(LearnTwoWebEntity learnWebEntity) {

        // On success the poster fields take the server figures, and campusName takes the class
        // name. rightCount is not set here, so it keeps any value the bridge gave it.
        switch (Integer.parseInt(learnWebEntity.code)) {
            case WebCode.SUCCESS:
                textCount = learnWebEntity.getData().getTextCount();
                paperSumScore = learnWebEntity.getData().getPaperSumScore();
                score = learnWebEntity.getData().getScore();
                campusName = learnWebEntity.getData().getClassName();
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(learnWebEntity.msg);
                break;
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(learnWebEntity.msg);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getStuAnalysisError(String message) {
        Log.d("111", "1111");
    }

    @Override
    public void getReadPaperStuAnalysisSuccess(LearnThreeWebEntity learnWebEntity) {
        // Handled the same way as getStuAnalysisSuccess, but with the read-paper result entity.
        switch (Integer.parseInt(learnWebEntity.code)) {
            case WebCode.SUCCESS:
                textCount = learnWebEntity.getData().getTextCount();
                paperSumScore = learnWebEntity.getData().getPaperSumScore();
                score = learnWebEntity.getData().getScore();
                campusName = learnWebEntity.getData().getClassName();
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(learnWebEntity.msg);
                break;
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(learnWebEntity.msg);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getReadPaperStuAnalysisError(String message) {

    }


    public class JsObject {
        @JavascriptInterface
        public void callShareiOSBack(String str) {
            LogX.d(TAG, "callShareiOSBack >>> " + str);

            // The page sends JSON, and input that does not parse to a map is ignored. Example with
            // type 1:
            // {"textCount":"10","rightCount":"8","score":"80","accuracy":"80%","campusName":"X"}
            // sets textCount 10, rightCount 8, score 80 and paperSumScore "80%". Missing keys set
            // their field to null.
            Map<String, Object> map = UtilsTools.getUtilsTools().jsonToMap(str);
            if (map == null) {
                return;
            }

            if ("1".equals(paperTypeId)) {
                textCount = (String) map.get("textCount");
                rightCount = (String) map.get("rightCount");
                score = (String) map.get("score");
                paperSumScore = (String) map.get("accuracy");
                campusName = (String) map.get("campusName");
            } else if ("2".equals(paperTypeId)) {
                textCount = (String) map.get("textCount");
                rightCount = (String) map.get("rightCount");
                score = (String) map.get("score");
                paperSumScore = (String) map.get("accuracy");
                campusName = (String) map.get("campusName");
                // Only type 2 lets the page replace the poster title. Other types leave the
                // figures as they were.
                paperName = (String) map.get("paperName");
            }

        }

        @JavascriptInterface
        public void ShowImage(String str) {
            // The JSON carries imgUrl as comma-separated URLs. For example, "a.jpg,b.jpg" becomes
            // the list [a.jpg, b.jpg].
            Gson gson = new Gson();
            ShowImageUrlBean showImageUrlBean = gson.fromJson(str, ShowImageUrlBean.class);
            String images = showImageUrlBean.getImgUrl();
            // Copied into an ArrayList because Bundle needs an ArrayList and the list from
            // Arrays.asList cannot be cast to one.
            List<String> urllist = new ArrayList<String>(Arrays.asList(images.split(",")));
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putStringArrayList("url", (ArrayList<String>) urllist);
            msg.setData(data);
            // Starting the activity is handed to the handler so that it happens on the main thread
            // and not on the bridge's thread.
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void shareClassFunc() {
        }

        /**
         * 结课报告分享
         */
        @JavascriptInterface
        public void shareInfoData(String string, String id, String userId, String type) {
        }
    }

    /**
     * A Handler built with no Looper binds to the thread that creates the activity, which is the
     * main thread. Every message it gets opens BannerActivity with the url list as images.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent(LearnWebActivity.this, BannerActivity.class);
            intent.putStringArrayListExtra("images", msg.getData().getStringArrayList("url"));
            startActivity(intent);
        }
    };


    /**
     * Inflates a new full-screen poster from the current field values on every call. window and
     * poster_lay are replaced each time, so only the latest popup is referenced.
     */
    public void openLearningCard() {
        View viewWindow = LayoutInflater.from(this).inflate(R.layout.window_learning_card, null, false);
        window = new PopupWindow(viewWindow,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the poster do not close it, so it is closed through the close layout or
        // the save button.
        window.setOutsideTouchable(false);  //点击外部不关闭pop
        window.setFocusable(false);
        window.setTouchable(true);
        window.setClippingEnabled(false);

        LinearLayout reviewCardLayId = viewWindow.findViewById(R.id.review_card_lay_id);
        reviewCardLayId.setOnClickListener(this);
        poster_lay = viewWindow.findViewById(R.id.poster_lay_id);//可以读取到的布局
        poster_lay.setOnClickListener(this);
        TextView saveImageId = viewWindow.findViewById(R.id.class_post_text_id);
        saveImageId.setOnClickListener(this);
        //添加头像
        ImageView headPortraitImageId = viewWindow.findViewById(R.id.head_portrait_image_id);
        Glide.with(this).load(SPUtils.getSPUtils().getPhoto())
                .apply(new RequestOptions().placeholder(R.mipmap.hander).dontAnimate()).into(headPortraitImageId);

            TextView className = viewWindow.findViewById(R.id.class_name_text_id);
            className.setText(paperName);//班级名称
            TextView fractionTextId = viewWindow.findViewById(R.id.fraction_text_id);

            // Null, blank or the literal text "null" shows 0题. For example, textCount "12" shows
            // 12题.
            if (textCount != null && !TextUtils.isEmpty(textCount.trim()) && !"null".equals(textCount.trim())) {
                fractionTextId.setText(textCount + "题");//题数
            } else {
                fractionTextId.setText("0题");//题数
            }

            TextView averageTextId = viewWindow.findViewById(R.id.averageTextId);
            if (rightCount != null && !TextUtils.isEmpty(rightCount.trim()) && !"null".equals(rightCount.trim())) {
                averageTextId.setText(rightCount + "题");//平均
            } else {
                averageTextId.setText("0题");//平均
            }

            TextView excellentTextId = viewWindow.findViewById(R.id.excellentTextId);
            // A non-blank score decides the branch, but the text shown is paperSumScore, which the
            // bridge fills from accuracy.
            if (score != null && !TextUtils.isEmpty(score.trim())) {
                excellentTextId.setText(paperSumScore);//优秀
            } else {
                excellentTextId.setText("0");//优秀
            }

            TextView studentName = viewWindow.findViewById(R.id.student_name_text_id);
            studentName.setText(SPUtils.getSPUtils().getName());//学生姓名
            TextView campusTextId = viewWindow.findViewById(R.id.campus_text_id);//学校名称
            // A null or empty campus name shows as blank text.
            if (TextUtils.isEmpty(campusName)) {
                campusTextId.setText("");
            } else {
                campusTextId.setText(campusName);
            }
        }



    /**
     * Share results are reported as toasts. onError shows the not-installed message when the error
     * text contains 2008 and a cancellation message naming the platform otherwise.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {


        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(LearnWebActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // String.valueOf turns a null message into the text null, so contains never sees a
            // null.
            if (String.valueOf(t.getMessage()).contains("2008")) {
                Toast.makeText(LearnWebActivity.this, " 您还未安装微信，请安装微信", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(LearnWebActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
            }

        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(LearnWebActivity.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };


    //微信分享
    public void shareWeChat() {
        // Shares the page that is showing now, so after in-page navigation it shares the later
        // page.
        String currentUrl = webView.getUrl();
        // Example: .../personBefore.html becomes
        // .../personBefore.html?token=t&classId=c&lessonId=l&studentId=s. A URL that already
        // contains studentId= is shared unchanged.
        if (!currentUrl.contains("studentId=")) {//如果生成的url没有token等参数 则重新拼接
            currentUrl = currentUrl + "?token=" + token + "&classId=" + classId + "&lessonId=" + lessonId + "&studentId=" + studentId;
        }
        UMWeb web = new UMWeb(currentUrl);
        web.setTitle(paperName);//标题
        web.setThumb(new UMImage(this, R.mipmap.ic_launcher));  //缩略图
        web.setDescription("查看您的学情报告");//描述
        new ShareAction(this).withText("")
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform)
                .setCallback(shareListener)
                .share();
    }

        }
