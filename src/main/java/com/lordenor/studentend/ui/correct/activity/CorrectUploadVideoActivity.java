/*
 * Lets a student answer a correction with a video while showing the question page. The page loads
 * with iOSCallBack(token, questionId, "1", correctState). The user picks a video, whose first
 * result path fills filePath; tapping tv_select then compresses it to a DCIM file and uploads it
 * as multipart part "file". A successful upload returns a URL, which addCorrectDetail records with
 * state "2", after which CorrectWebActivity is started with correctState "2". rl_progress is shown
 * on the tap and hidden again by compression failure, upload errors and the record call's result.
 */
package com.lordenor.studentend.ui.correct.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseActivity;
import com.lordenor.studentend.constant.WebCode;
import com.lordenor.studentend.di.compont.DaggerUploadVideoComponent;
import com.lordenor.studentend.di.modules.UploadVideoModules;
import com.lordenor.studentend.ui.correct.contract.UploadVideoContract;
import com.lordenor.studentend.ui.correct.entity.UploadEntity;
import com.lordenor.studentend.ui.correct.presenter.UploadP;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.ui.my.entity.PostAudioEntity;
import com.lordenor.studentend.utils.FileSelectorManager;
import com.lordenor.studentend.utils.FileSizeUtil;
import com.lordenor.studentend.utils.MyWebView;
import com.lordenor.studentend.utils.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CorrectUploadVideoActivity extends BaseActivity<UploadP> implements UploadVideoContract.UploadIView, View.OnClickListener {

    private TextView tv_back;
    private TextView tv_title;
    private TextView tv_select;
    /**
     * Question page on the teacher host, port 8778; loaded once in initData.
     */
    private String  url =IPConfig.teahHost+":8778/hybridAPP/html/errorNoteDetail.html";
    private MyWebView webView;
    private String correctId;
    private String questionId;//  题目Id
    /**
     * Server URL of the uploaded video, set from the upload response and cleared by the delete
     * icon.
     */
    private String video_url;
    /**
     * Script run after every page load; it is built once in initData, so later changes to the
     * fields do not reach it.
     */
    private String jsUrl;
    /**
     * Local path of the picked video, which onActivityResult turns into a file path when it is a
     * content URI; this is the compressor's input.
     */
    private String filePath;

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_correct_upload;
    }

    @Override
    public void initView() {
        tv_back=findViewById(R.id.tv_back);
        tv_title=findViewById(R.id.title);
        tv_select=findViewById(R.id.tv_select);
        webView=findViewById(R.id.webView);
        ll_upload=findViewById(R.id.ll_upload);
        rl_video=findViewById(R.id.rl_video);
        iv_del=findViewById(R.id.iv_del);
        rl_progress=findViewById(R.id.rl_progress);
        // All four clickable views route to onClick, which switches on the view id.
        tv_back.setOnClickListener(this);
        tv_select.setOnClickListener(this);
        ll_upload.setOnClickListener(this);
        iv_del.setOnClickListener(this);
    }

    @Override
    public void initListener() {

    }

    private LinearLayout ll_upload;
    private RelativeLayout rl_video;
    private ImageView iv_del;
    private RelativeLayout rl_progress;
    @Override
    public void initData() {
        tv_title.setText("错题订正");

        if (getIntent()!=null){
            correctId=getIntent().getStringExtra("correctId");
            questionId=getIntent().getStringExtra("questionId");
            // correctState is null when the extra is absent, and jsString then gives the page the
            // string "null"; CorrectDetailActivity sends "" here.
            correctState=getIntent().getStringExtra("correctState");
        }
         webView.loadUrl(url);
        // Arguments in order are the token, questionId, the fixed string "1" and correctState. For
        // example, token abc, question 7 and state "" give iOSCallBack("abc","7","1","").
        jsUrl="javascript:iOSCallBack(" + jsString(SPUtils.getSPUtils().getToken()) + "," + jsString(questionId) + ",\"1\"," + jsString(correctState) + ")";

        // Set after loadUrl; the asynchronous load still reports onPageFinished here, and every
        // later finished load reruns jsUrl.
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

    @Override
    public void setUpDagger() {
        DaggerUploadVideoComponent.builder()
                .uploadVideoModules(new UploadVideoModules(this))
                .build()
                .Inject(this);
    }

    @Override
    public void postVideoSuccess(PostAudioEntity entity) {
        switch (Integer.parseInt(entity.code)){
            case WebCode.SUCCESS:
                // Second step: the returned URL is recorded against correctId with state "2", and
                // the progress view stays up until addCorrectDetail answers.
                video_url=entity.data.url;
                Presenter.addCorrectDetail(SPUtils.getSPUtils().getToken(),correctId,video_url,"2");
                break;
            case WebCode.ERROR:
                rl_progress.setVisibility(View.GONE);
                ToastUtils.showShort(entity.msg);
                break;
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(entity.msg);
                startActivity(new Intent(mContext,LoginActivity.class));
                finish();
            break;
        }
    }

    @Override
    public void postVideoError(String error) {
        rl_progress.setVisibility(View.GONE);
        ToastUtils.showShort("上传失败！");
    }

    @Override
    public void addCorrectDetailSuccess(UploadEntity entity) {
        // Hidden first, so every handled outcome of the record call, error codes included, clears
        // the progress view.
        rl_progress.setVisibility(View.GONE);
        switch (Integer.parseInt(entity.code)){
            case WebCode.SUCCESS:
                // Records an Umeng analytics event named studentCorrect before confirming.
                MobclickAgent.onEvent(mContext,"studentCorrect");
                ToastUtils.showShort("上传成功！");
                // CorrectWebActivity is singleTask: the question page behind comes back with
                // state "2" (onNewIntent), and this screen above it closes.
                Intent intent = new Intent(this,CorrectWebActivity.class);
                intent.putExtra("correctId",correctId);
                intent.putExtra("questionId",questionId);
                intent.putExtra("correctState","2");
                startActivity(intent);
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(entity.msg);
                break;
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(entity.msg);
                startActivity(new Intent(mContext,LoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void addCorrectDetailError(String error) {
        // Only the progress view is hidden; no message is shown for this failure.
        rl_progress.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_select:
                rl_progress.setVisibility(View.VISIBLE);
              // Every compression writes to the same video.mp4 path under the public DCIM folder.
              String destPath= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + File.separator + "video.mp4";
                // Low-quality compression of filePath; tv_select is only made visible after a
                // video is picked. The callbacks below drive the upload.
                VideoCompress.compressVideoLow(filePath, destPath, new VideoCompress.CompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess() {
                        LogX.d("videolog","destPathSize = "+FileSizeUtil.getFileOrFilesSize(destPath,3));
                        LogX.d("videolog","destPath = "+destPath);
                         // Kept in the file field so the delete icon can drop it.
                         file=new File(destPath);
                        // 创建 RequestBody，用于封装构建RequestBody
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // MultipartBody.Part 和后端约定好Key，这里的partName是用file
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                        // A fixed text part travels with the file in the same multipart request.
                        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "hello, this is description correct video");
                        Presenter.UploadVideo(SPUtils.getSPUtils().getToken(),description,part);
                    }

                    @Override
                    public void onFail() {
                        rl_progress.setVisibility(View.GONE);
                        ToastUtils.showShort("视频压缩失败！");
                    }

                    @Override
                    public void onProgress(float percent) {
                        LogX.d("videolog","percent = "+percent);
                    }
                });
                break;
            case R.id.ll_upload:
                // Opens the video picker; the result arrives in onActivityResult with
                // PictureConfig.CHOOSE_REQUEST.
                FileSelectorManager.getInstance().getVideo(this);
                break;
            case R.id.iv_del:
                // Hides the preview and the send button and forgets the uploaded URL and
                // compressed file; filePath keeps the last pick.
                rl_video.setVisibility(View.GONE);
                tv_select.setVisibility(View.GONE);
                video_url=null;
                file=null;
                break;
        }
    }

    private File file;
    private String correctState;

    private static String jsString(String value) {
        return new Gson().toJson(String.valueOf(value));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results, and requests other than the picker, change nothing.
        if (resultCode == RESULT_OK) {
            // 视频选择结果回调
            if (requestCode==PictureConfig.CHOOSE_REQUEST){
                List<LocalMedia> tempList = PictureSelector.obtainMultipleResult(data);
                if (tempList!=null){
                    // Only the first picked item is used.
                    filePath = tempList.get(0).getPath();
                    // Paths starting with content are URIs and are resolved to a file path for the
                    // compressor.
                    if (filePath.startsWith("content")){
                        filePath =FileSizeUtil.getRealPathFromUri(this, Uri.parse(filePath));
                    }
                    LogX.d("videolog","fileSize = "+FileSizeUtil.getFileOrFilesSize(filePath,3));
                    LogX.d("videolog","filePath = "+filePath);
                    // Showing rl_video and tv_select makes the compress-and-upload step available.
                    rl_video.setVisibility(View.VISIBLE);
                    tv_select.setVisibility(View.VISIBLE);
                }

            }

        }

    }
}
