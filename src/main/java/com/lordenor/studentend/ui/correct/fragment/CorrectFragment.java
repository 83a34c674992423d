/*
 * Shows the student's error book as a web page filtered by subject and status tabs, and opens a
 * question's detail when the page reports a tap. initData asks the presenter for subjects, and
 * getSubjectSuccess builds one subject tab per entry and wires its listener; the status tabs are
 * fixed in initView. Each filter change, onResume and becoming visible call loadJsUrl, which
 * reloads the page and, after loading, passes the token, subjectId and statusId to iOSCallBack.
 * The page calls JsObject.h5SubmitBack, and handler turns that into a CorrectWebActivity launch
 * carrying the ids, the state, the teacher and the class.
 */
package com.lordenor.studentend.ui.correct.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseFragment;
import com.lordenor.studentend.constant.WebCode;
import com.lordenor.studentend.di.compont.DaggerCorrectComponent;
import com.lordenor.studentend.di.modules.CorrectModules;
import com.lordenor.studentend.ui.correct.activity.CorrectWebActivity;
import com.lordenor.studentend.ui.correct.contract.CorrectContract;
import com.lordenor.studentend.ui.correct.presenter.CorrectP;
import com.lordenor.studentend.ui.home.entity.SubjectEntity;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.utils.AnimationUtils;
import com.lordenor.studentend.utils.MyWebView;
import com.lordenor.studentend.utils.SPUtils;

public class CorrectFragment extends BaseFragment<CorrectP> implements CorrectContract.CorrectIView , View.OnClickListener{

    private TabLayout tab_subject ,tab_status;
    /**
     * Status tab labels; a tab's position maps to the statusId sent to the page (see
     * onTabSelected).
     */
    private String[] status = new String[]{"所有","待消灭","审核中","已解决"};
    private MyWebView webView;
    private LinearLayout ll_expand , ll_expand_title;
    private ImageView iv_expand ;
    /**
     * 0 while ll_expand is collapsed, 1 while it is expanded; onClick toggles it.
     */
    private int selectFlag ;
    private String url = IPConfig.teahHost+":8778/hybridAPP/html/errorNote.html";
    /**
     * subjectId stays null until subjects arrive; statusId starts empty, which is the all-status
     * filter.
     */
    private String subjectId , statusId ="";
    private String jsUrl ;
    private JsObject jsObject ;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_correct , null);
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        // Reloads only when the fragment becomes shown and is marked visible to the user, fetching
        // the list again with the current filters.
        if (!hidden && getUserVisibleHint())
        {
            loadJsUrl(subjectId , statusId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, e.g. after returning from CorrectWebActivity; before subjects
        // arrive, subjectId is null and the page gets the text "null".
        loadJsUrl(subjectId , statusId);
    }

    @Override
    public void initView(View view) {
        tab_subject = view.findViewById(R.id.subject_tab);
        tab_status = view.findViewById(R.id.status_tab);
        ll_expand_title = view.findViewById(R.id.ll_expand_title);
        ll_expand = view.findViewById(R.id.ll_expand);
        webView = view.findViewById(R.id.webView);
        iv_expand = view.findViewById(R.id.iv_expand);

        // Only the title row uses this listener, so onClick does not check which view was tapped.
        ll_expand_title.setOnClickListener(this);

        // The tabs are added before initData attaches the listener, so TabLayout's automatic
        // selection of the first tab triggers no load.
        for (int i = 0 ; i < status.length ; i++){
            tab_status.addTab(tab_status.newTab().setText(status[i]));
        }

        jsObject = new JsObject();
        webView.addJavascriptInterface(jsObject,"android");
    }

    @Override
    public void initData() {
        // The answer arrives in getSubjectSuccess or getSubjectError.
        Presenter.getSubjectId(SPUtils.getSPUtils().getToken());

        tab_status.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Position 0 sends an empty status and the others shift down by one, e.g. position
                // 2 sends "1" and position 3 sends "2".
                if (tab.getPosition() == 0){
                    statusId = "";
                }else {
                    statusId = String.valueOf(tab.getPosition()-1);
                }
                loadJsUrl(subjectId , statusId);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void setUpDagger() {
        DaggerCorrectComponent.builder()
                .correctModules(new CorrectModules(this))
                .build()
                .Inject(this);
    }

    /**
     * Loads the page, then sets a client whose onPageFinished runs jsUrl. Because jsUrl is a
     * field, a load that finishes after a newer call still runs the newest filters. The fourth
     * argument is always an empty string.
     */
    private void loadJsUrl(String subjectId ,String statusId){

        webView.loadUrl(url);
        jsUrl = "javascript:iOSCallBack(" + jsString(SPUtils.getSPUtils().getToken()) +
                "," + jsString(subjectId) + "," + jsString(statusId) + "," + jsString("") + ")";
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                webView.evaluateJavascript(jsUrl, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogX.d("devuser","correctValue = " + value);
                    }
                });
            }
        });
    }

    private static String jsString(String value) {
        return new Gson().toJson(String.valueOf(value));
    }
    @Override
    public void getSubjectSuccess(SubjectEntity entity) {

        switch (Integer.parseInt(entity.code)){
            case WebCode.SUCCESS:
                // An empty or missing list adds no tabs and leaves subjectId null.
                if (entity.getData() != null && !entity.getData().isEmpty()){
                    for (int i= 0; i < entity.getData().size(); i++){
                        tab_subject.addTab(tab_subject.newTab().setText(entity.getData().get(i).getName()));
                    }
                    // The first subject is shown first, with an empty status, whichever status tab
                    // is selected.
                    subjectId = entity.getData().get(0).getSubjectId();
                    loadJsUrl(subjectId , "");
                    // The listener is attached after the tabs, so the automatic selection of the
                    // first tab causes no second reload; tab positions index the same entity list.
                    tab_subject.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            subjectId = entity.getData().get(tab.getPosition()).getSubjectId();
                            loadJsUrl(subjectId , statusId);
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                }
                break;
            // Expired login: shows the server message, opens LoginActivity and finishes the host
            // activity; any other code does nothing.
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(entity.msg);
                startActivity(new Intent(mActivity , LoginActivity.class));
                mActivity.finish();
                break;
        }
    }

    @Override
    public void getSubjectError(String msg) {

    }

    @Override
    public void onClick(View view) {

        // Each tap flips the panel and the arrow icon between the two states.
        if (selectFlag == 0){
            selectFlag = 1;
            AnimationUtils.show(ll_expand);
            iv_expand.setImageResource(R.mipmap.correct_top);
        }else {
            selectFlag = 0;
            AnimationUtils.hide(ll_expand);
            iv_expand.setImageResource(R.mipmap.correct_down);
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    /**
     *
     * js交互
     */
    public class JsObject {

        //点击列表后能进入到相对应的查看或者去订正
        @JavascriptInterface
        public void h5SubmitBack(String data){

            // Fields missing from the JSON stay null and are passed on as null.
            Gson gson = new Gson();
            Body body = gson.fromJson(data , Body.class);

            // what is left at its default; handler has only one path and never checks it.
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("correctId" ,body.correctId);
            bundle.putString("questionId" ,body.questionId);
            bundle.putString("correctState" ,body.correctState);
            bundle.putString("teacherId" , body.teacherId);
            bundle.putString("teacherName" , body.teacherName);
            bundle.putString("classId" , body.classId);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }

        public class Body {

            public String correctId;
            public String questionId;
            public String correctState;
            public String teacherId ,teacherName ,classId;
        }
    }

    /**
     * Runs on the main thread where it was created, while the JavaScript call arrives on a WebView
     * thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            String correctId = msg.getData().getString("correctId");
            String questionId = msg.getData().getString("questionId");
            String correctState = msg.getData().getString("correctState");
            String teacherId = msg.getData().getString("teacherId");
            String teacherName = msg.getData().getString("teacherName");
            String classId = msg.getData().getString("classId");
            // inType is not set here, so CorrectWebActivity sends flag "0" to its page.
            Intent intent = new Intent(mActivity , CorrectWebActivity.class);
            intent.putExtra("correctId" , correctId);
            intent.putExtra("questionId" , questionId);
            intent.putExtra("teacherId" , teacherId);
            intent.putExtra("teacherName" , teacherName);
            intent.putExtra("classId" , classId);
            // A null state becomes empty, so CorrectWebActivity's jsString sends "" to its page
            // rather than "null".
            if (correctState == null){
                intent.putExtra("correctState" , "");
            }else {
                intent.putExtra("correctState" , correctState);
            }
            startActivity(intent);
        }
    };
}
