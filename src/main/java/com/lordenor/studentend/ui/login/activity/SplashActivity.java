/*
 * Chooses the first real screen of the app after a short splash. On first launch it plays a
 * bundled video, and on later launches it waits 1.5 s; either path then sends message 0 to the
 * handler. The handler asks for a version check when there is a network connection. The update
 * callbacks, or dismissal of the update dialog, then call goNextActivity. In parallel, initData
 * fetches protocol entries, stores the service and privacy URLs in SPUtils, and keeps the first
 * entry so its version number can be passed to the next screen.
 */
package com.lordenor.studentend.ui.login.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.lib_core.AppInfo.AppInfo;
import com.lordenor.lib_core.Utils.ActivityCollectorUtil;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseActivity;
import com.lordenor.studentend.constant.WebCode;
import com.lordenor.studentend.di.compont.DaggerSplashComponent;
import com.lordenor.studentend.di.modules.SplashModules;
import com.lordenor.studentend.ui.home.activity.HomeActivity;
import com.lordenor.studentend.ui.login.contract.SplashContract;
import com.lordenor.studentend.ui.login.entity.ProcotoBean;
import com.lordenor.studentend.ui.login.entity.ProcotoEntity;
import com.lordenor.studentend.ui.login.entity.UpdateEntity;
import com.lordenor.studentend.ui.login.presenter.SplashPresenter;
import com.lordenor.studentend.utils.FileSizeUtil;
import com.lordenor.studentend.utils.MyVideoView;
import com.lordenor.studentend.utils.SPUtils;
import com.lordenor.studentend.utils.VersionUpdateManager;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.SplashIView, VersionUpdateManager.VersionDismissListener {
    /**
     * Read before the stored flag is cleared, so it stays true for this whole launch and is passed
     * on to LoginActivity.
     */
    private boolean isFirstRun;
    private MyVideoView videoView;
    private View view_bac;
    private ProcotoBean procotoBean;

    @Override
    public int layoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        LogX.d(TAG, "initView");
        videoView = (MyVideoView) findViewById(R.id.videoView);
        view_bac = findViewById(R.id.background);
        SharedPreferences preferences = getSharedPreferences("share",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        isFirstRun = preferences.getBoolean("isFirstRun", true);
        //判断是不是首次登录，首次登录播放视频

        if (isFirstRun) {
            // The flag is cleared before the video plays, so leaving the app during the video
            // skips it on the next launch.
            editor.putBoolean("isFirstRun", false).apply();
            editor.commit();
            initVideo();
        } else {
            videoView.setVisibility(View.GONE);
            view_bac.setVisibility(View.VISIBLE);
            // Message 0 after 1500 ms leads to the version check or to navigation.
            handler.sendEmptyMessageDelayed(0, 1500);
        }
    }

    private void initVideo() {
        // Plays the video bundled as a raw resource, addressed by an android.resource URI built
        // from the package name.
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.app_video));
        videoView.start();
        //准备完成回调
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                //不循环播放
                mp.setLooping(false);
            }
        });
        //视频播放结束，进入下一个界面
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                view_bac.setVisibility(View.VISIBLE);
                // After the video ends, the flow is the same as a later launch: background shown,
                // then message 0 after 1.5 s.
                handler.sendEmptyMessageDelayed(0, 1500);
            }
        });


    }

    /**
     * Message 0 continues the flow, and message 1 only finishes the activity. onDestroy removes
     * pending messages so no screen opens after the splash is closed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Without a network connection, or with no presenter, the version check is
                    // skipped and navigation happens at once.
                    if (AppInfo.hasNet) {
                        if (Presenter == null)
                            goNextActivity();
                        else
                            Presenter.versionUpdate(String.valueOf(FileSizeUtil.getCurrentVersion(SplashActivity.this)), FileSizeUtil.getCurrentVersionName(SplashActivity.this));
                    } else
                        goNextActivity();
                    break;
                case 1:
                    finish();
                    break;
            }
        }
    };

    @Override
    public void initListener() {
        LogX.d(TAG, "initListener");
    }

    @Override
    public void initData() {
        LogX.d(TAG, "initData");
        // Fired at start-up, independently of the 1.5 s timer. If the reply arrives after
        // goNextActivity has run, procotoBean is still null and no version extra is passed on.
        Presenter.getTmsParentProcoto();
    }

    @Override
    public void setUpDagger() {
        DaggerSplashComponent.builder().splashModules(new SplashModules(this)).build().Inject(this);
    }

    @Override
    public void showDialog() {
        LogX.d(TAG, "showDialog");
    }

    @Override
    public void hideDialog() {
    }

    @Override
    public void updateSuccess(UpdateEntity entity) {
        switch (Integer.parseInt(entity.code)) {
            case WebCode.SUCCESS:
                // Only the value "1" opens the update dialog; navigation then waits for
                // onDismissClick.
                if (entity.getData().isUpdate.equals("1")) {
                    VersionUpdateManager versionUpdateDialog = new VersionUpdateManager(this, entity.getData());
                    versionUpdateDialog.setDismissListener(this);
                    versionUpdateDialog.showUpdateDialog();
                } else {
                    goNextActivity();//进入主页面
                }
                break;
            // Codes 50008, 1 and any other code show the server message and continue.
            case WebCode.OUT_LOGIN:
            case WebCode.ERROR:
            default:
                ToastUtils.showShort(entity.msg);
                goNextActivity();//进入主页面
                break;
        }
    }

    @Override
    public void updateError(String msg) {
        // A failed version check never blocks start-up; it moves straight to the next screen.
        goNextActivity();//进入主页面
    }

    @Override
    public void getTmsParentProcotoSuccess(ProcotoEntity entity) {

        // Only SUCCESS is handled. Other codes and the empty error callback leave any URLs stored
        // on an earlier run unchanged.
        switch (Integer.parseInt(entity.code)) {
            case WebCode.SUCCESS:
                if (entity.getData() != null && entity.getData().size() > 0) {
                    // The first entry, whatever its type, supplies the version number sent to the
                    // next screen.
                    procotoBean = entity.getData().get(0);
                    for (ProcotoBean procoto : entity.getData()) {
                        // Entries with an empty type or a type other than "0" or "1" are skipped.
                        // A later entry of the same type overwrites the URL stored by an earlier
                        // one.
                        if (!TextUtils.isEmpty(procoto.getProtocoType())) {
                            // "0" 服务协议，"1" 隐私条款
                            switch (procoto.getProtocoType()) {
                                case "0":
                                    SPUtils.getSPUtils().setEducationWordUrl(procoto.getProtocoUrl());
                                    break;
                                case "1":
                                    SPUtils.getSPUtils().setEducationPrivacyUrl(procoto.getProtocoUrl());
                                    break;
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void getTmsParentProcotoError(String msg) {
    }

    /**
     * 跳转到主页面
     */
    private void goNextActivity() {
        Intent intent;
        // Until the agreement page has been accepted, every launch goes there, whether or not a
        // token is stored.
        if (!SPUtils.getSPUtils().getAgreementPage()) {
            intent = new Intent(SplashActivity.this, AgreementPageActivity.class);
            if (procotoBean != null) {
                intent.putExtra("ProcotoversionNum", procotoBean.getVersionNum());
            }
            startActivity(intent);
            finish();
        } else {
            // A null or empty token counts as signed out (TextUtils.isEmpty) and leads to
            // LoginActivity with the first-run flag.
            if (!TextUtils.isEmpty(SPUtils.getSPUtils().getToken())) {
                intent = new Intent(SplashActivity.this, HomeActivity.class);
            } else {
                intent = new Intent(SplashActivity.this, LoginActivity.class);
                intent.putExtra("isFirstRun", isFirstRun);
            }
            if (procotoBean != null) {
                intent.putExtra("ProcotoversionNum", procotoBean.getVersionNum());
            }
            startActivity(intent);
            //移除这个页面
            ActivityCollectorUtil.removeActivity(SplashActivity.this);
            finish();
        }


    }

    @Override
    public void onDismissClick() {
        // Closing the update dialog resumes the normal start-up route.
        goNextActivity();//进入主页面
    }

    @Override
    protected void onDestroy() {
        // A splash closed during its wait opens no screen later.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
