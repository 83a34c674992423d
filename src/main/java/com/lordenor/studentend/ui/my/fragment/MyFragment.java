/*
 * Drives the personal-center screen: it loads the current student's profile through the injected
 * presenter, shows it with an unread-message badge, and sends taps to other screens, an update
 * check, an avatar upload and logout. Network results come back through the MyContract view
 * callbacks, each switching on the numeric result code, and a logged-out code returns the user to
 * the login screen. Switching students runs as a chain: the student list fills a wheel popup,
 * confirming logs in again as the chosen student, the new token triggers a profile reload, and the
 * changeRole flag makes that reload reconnect the IM client. EventBus registration follows the
 * view's lifetime.
 */
package com.lordenor.studentend.ui.my.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseFragment;
import com.lordenor.studentend.base.EventBusMessage;
import com.lordenor.studentend.constant.WebCode;
import com.lordenor.studentend.di.compont.DaggerMyComponent;
import com.lordenor.studentend.di.modules.MyModules;
import com.lordenor.studentend.ui.brush.activity.BrushBookActivity;
import com.lordenor.studentend.ui.home.activity.HomeActivity;
import com.lordenor.studentend.ui.home.entity.SingelStudentResult;
import com.lordenor.studentend.ui.im.activity.ConversationActivity;
import com.lordenor.studentend.ui.im.entity.EventBusImBean;
import com.lordenor.studentend.ui.learn.activity.LearnActivity;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.ui.login.activity.WebActivity;
import com.lordenor.studentend.ui.login.entity.SecondEntity;
import com.lordenor.studentend.ui.login.entity.UpdateEntity;
import com.lordenor.studentend.ui.my.activity.CoinActivity;
import com.lordenor.studentend.ui.my.activity.PasswordActivity;
import com.lordenor.studentend.ui.my.contract.MyContract;
import com.lordenor.studentend.ui.my.entity.AllStudentDetailBean;
import com.lordenor.studentend.ui.my.entity.AllStudentDetailResult;
import com.lordenor.studentend.ui.my.entity.PostAudioEntity;
import com.lordenor.studentend.ui.my.presenter.MyPresenter;
import com.lordenor.studentend.utils.FileSelectorManager;
import com.lordenor.studentend.utils.FileSizeUtil;
import com.lordenor.studentend.utils.SPUtils;
import com.lordenor.studentend.utils.VersionUpdateManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;
import com.zhangwuji.im.TcpPacket;
import com.zhangwuji.im.packets.Command;
import com.zhangwuji.im.packets.HandShake2;
import com.zhangwuji.im.packets.LoginReqBody;
import com.zyyoona7.wheel.WheelView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 私人中心
 */
public class MyFragment extends BaseFragment<MyPresenter> implements MyContract.MyContractIView, View.OnClickListener, VersionUpdateManager.VersionDismissListener {
    private static final String TAG = "MyFragment";
    private RelativeLayout rl_xue;
    private RelativeLayout rl_user;
    private RelativeLayout rl_pwd;
    private RelativeLayout rl_brush;
    private RelativeLayout rl_coin;
    private RelativeLayout rl_conversation;
    private RelativeLayout rl_update;
    private CircleImageView iv_user;
    private TextView tv_name;
    private TextView studentNo;
    private TextView tv_phone;
    private TextView tv_exit;
    private TextView mark;
    private TextView update;
    private TextView tv_count;
    private TextView mVersionTv;
    private TextView tv_user;
    private TextView tv_private;
    /**
     * Cached login token, read again from SPUtils before each profile request and replaced after a
     * role switch; the avatar upload also sends it.
     */
    private String token;
    private String account;

    private PopupWindow window;
    /**
     * Display names kept parallel to role, so wheel index i names role.get(i). AllSuccess appends
     * to it, and both popup buttons clear it so the next list starts empty.
     */
    private List<String> roleName = new ArrayList<>();
    private List<AllStudentDetailBean> role = new ArrayList<>();
    /**
     * Set when a role-switch login succeeds; the next successful profile load then resets the IM
     * session and clears the flag.
     */
    private boolean changeRole;
    /**
     * Student id picked in the popup, which is also written to SPUtils before the re-login.
     */
    private String selectId;
    private WheelView wheelView;
    private WindowManager.LayoutParams attributes;
    private int currentPos;
    private String selectName;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so the sticky subscriber only gets
        // events while this fragment has a view to update.
        EventBus.getDefault().register(this);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_my, null);
    }

    @Override
    public void initView(View view) {
        // Binds the views and points each clickable row at onClick, which dispatches on the view
        // id.
        rl_brush = (RelativeLayout) view.findViewById(R.id.rel_brush);
        rl_conversation = (RelativeLayout) view.findViewById(R.id.rel_conversation);
        rl_user = (RelativeLayout) view.findViewById(R.id.rel_author);
        rl_pwd = (RelativeLayout) view.findViewById(R.id.rel_password);
        rl_xue = (RelativeLayout) view.findViewById(R.id.rel_xue);
        rl_coin = (RelativeLayout) view.findViewById(R.id.rl_coin);
        rl_update = (RelativeLayout) view.findViewById(R.id.rel_update);
        iv_user = (CircleImageView) view.findViewById(R.id.head_img);
        tv_name = (TextView) view.findViewById(R.id.my_name);
        tv_phone = (TextView) view.findViewById(R.id.my_tel);
        tv_exit = (TextView) view.findViewById(R.id.exit);
        mark = (TextView) view.findViewById(R.id.mark);
        update = (TextView) view.findViewById(R.id.update);
        tv_count = (TextView) view.findViewById(R.id.tv_count);
        studentNo = (TextView) view.findViewById(R.id.student_no);
        mVersionTv = (TextView) view.findViewById(R.id.my_version);
        tv_user = (TextView) view.findViewById(R.id.tv_user);
        tv_private = (TextView) view.findViewById(R.id.tv_private);
        rl_xue.setOnClickListener(this);
        rl_user.setOnClickListener(this);
        rl_pwd.setOnClickListener(this);
        iv_user.setOnClickListener(this);
        tv_exit.setOnClickListener(this);
        rl_update.setOnClickListener(this);
        rl_conversation.setOnClickListener(this);
        rl_brush.setOnClickListener(this);
        rl_coin.setOnClickListener(this);
        tv_user.setOnClickListener(this);
        tv_private.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Requests the profile with the stored token, and the answer arrives in SingelSuccess or
        // SingelError. The version labels and the badge below are filled locally, with no network
        // call.
        token = SPUtils.getSPUtils().getToken();
        //请求数据
        Presenter.getSingel(token);
        update.setText("当前版本V" + FileSizeUtil.getCurrentVersionName(mActivity));
        // The badge shows the stored unread count only when it is positive, so 3 shows "3"; zero
        // hides the badge entirely.
        if (SPUtils.getSPUtils().getUnReadCount() > 0) {
            tv_count.setText(SPUtils.getSPUtils().getUnReadCount() + "");
            tv_count.setVisibility(View.VISIBLE);
        } else {
            tv_count.setVisibility(View.GONE);
        }
        // A second label reads the version name through AppUtils, separately from the FileSizeUtil
        // value above.
        mVersionTv.setText("V" + AppUtils.getAppVersionName());
    }

    @Override
    public void setUpDagger() {
        // Builds the component with a module that holds this view and injects Presenter through
        // MyFragment_MembersInjector; until this runs, Presenter is null.
        DaggerMyComponent.builder().myModules(new MyModules(this)).build().Inject(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads the profile each time the fragment becomes shown and user-visible again; hiding
        // it sends no request.
        if (!hidden && getUserVisibleHint()) {
            token = SPUtils.getSPUtils().getToken();
            //请求数据
            Presenter.getSingel(token);

        }
    }

    @Override
    public void SingelError(String msg) {

    }

    @Override
    public void SingelSuccess(SingelStudentResult result) {
        // result.code must be a numeric string, because Integer.parseInt throws on anything else.
        // Codes other than SUCCESS and OUT_LOGIN do nothing.
        switch (Integer.parseInt(result.code)) {
            case WebCode.SUCCESS:
                if (result.getData() != null) {
                    tv_name.setText(result.getData().getName());
                    studentNo.setText("【" + result.getData().getStudentNo() + "】");
                    tv_phone.setText("Tel  " + result.getData().getPhone());
                    mark.setText(result.getData().getLearningCurrencyCount());
                    LogX.d("SHX", "第一次当前角色的ID:  " + result.data.id);
                    // Stores the id and name so later steps, such as the IM login below, read the
                    // current student from SPUtils.
                    SPUtils.getSPUtils().setStudentId(result.getData().getId());
                    SPUtils.getSPUtils().setName(result.getData().getName());
                    // Only a non-empty photo replaces the stored one, so a missing photo keeps the
                    // address saved earlier.
                    if (!TextUtils.isEmpty(result.getData().getPhoto())) {
                        SPUtils.getSPUtils().setPhoto(result.getData().getPhoto());
                    }
                    // The placeholder shows while the image loads, and dontAnimate turns off
                    // Glide's transition for this load.
                    Glide.with(mActivity).load(result.getData().getPhoto()).apply(new RequestOptions()
                            .placeholder(R.mipmap.hander)
                            .dontAnimate()).into(iv_user);
                    // True only on the profile reload started by ChangeLoginSuccess. The last
                    // conversation, the unTaken list and the unread count belong to the old
                    // student, so they are reset before the IM client logs in again.
                    if (changeRole) {
                        //切换角色后重新登录IM服务器
                        SPUtils.getSPUtils().setLastConversation("");
                        HomeActivity.unTaken.clear();
                        // 会话清空，未读数随之清零
                        SPUtils.getSPUtils().setUnReadCount(0);
                        tv_count.setVisibility(View.GONE);
                        // With no IM manager nothing reconnects and changeRole stays true, because
                        // the delayed task is the only place that clears it.
                        if (HomeActivity.mManager != null) {
                            HomeActivity.mManager.disconnect();
                            // Reconnects 1000 ms after the disconnect. The login packet is built
                            // inside the task, so it carries the student id just stored above.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LogX.d(TAG, "HomeActivity.mManager.disconnect()");
                                    HomeActivity.mManager.connect();
                                    // LoginReqBody pairs the new student id with the shared IM
                                    // password, wrapped as a student login request inside a
                                    // HandShake2 frame.
                                    byte[] loginReqBody = new LoginReqBody(SPUtils.getSPUtils().getStudentId(), IPConfig.imPassword).toByte();
                                    TcpPacket packet = new TcpPacket(Command.COMMAND_STUDENT_LOGIN_REQ, loginReqBody);
                                    HomeActivity.mManager.send(new HandShake2(packet));
                                    changeRole = false;
                                }
                            }, 1000);
                        }
                    }
                }
                break;
            // A logged-out code shows the server message, opens the login screen and finishes the
            // host activity; the other handlers repeat this.
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(result.msg);
                startActivity(new Intent(mActivity, LoginActivity.class));
                mActivity.finish();
                break;
        }
    }

    @Override
    public void AllError(String msg) {

    }

    @Override
    public void AllSuccess(AllStudentDetailResult result) {
        switch (Integer.parseInt(result.code)) {
            case WebCode.SUCCESS:
                // role is replaced by the server list, and roleName gets one name per entry in the
                // same order; the confirm handler relies on this to turn a wheel position into a
                // student id.
                role = result.data;
                LogX.d("SHX", "role长度： " + role.size());
                for (int i = 0; i < role.size(); i++) {
                    roleName.add(role.get(i).studentName);
                }
                LogX.d("SHX", "roleName长度： " + roleName.size());
                // With exactly one student there is nothing to switch to, so only a toast appears.
                // Any other count, zero included, builds the picker popup and shows it centred
                // over this fragment's view.
                if (role.size() == 1) {
                    ToastUtils.showShort("暂无角色可以切换");
                } else {
                    initPopupWindow();
                    window.showAtLocation(getView(), Gravity.CENTER, 0, 0);
                }
                break;
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(result.msg);
                startActivity(new Intent(mActivity, LoginActivity.class));
                mActivity.finish();
                break;
        }
    }

    @Override
    public void PictureError(String msg) {

    }

    @Override
    public void PictureSuccess(PostAudioEntity entity) {
        switch (Integer.parseInt(entity.code)) {
            case WebCode.SUCCESS:
                // The returned url is shown directly and, unlike in the profile flow, is not saved
                // to SPUtils here.
                if (entity.data != null) {
                    Glide.with(mActivity).load(entity.data.url).into(iv_user);
                }
                break;
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(entity.msg);
                startActivity(new Intent(mActivity, LoginActivity.class));
                mActivity.finish();
                break;
        }
    }

    @Override
    public void ChangeLoginError(String msg) {

    }

    @Override
    public void ChangeLoginSuccess(SecondEntity entity) {
        switch (Integer.parseInt(entity.code)) {
            case WebCode.SUCCESS:
                // The new token is stored before getSingel so that later requests use it.
                // changeRole marks that profile result as a switch, and an EventBusMessage with
                // code 1 tells subscribers that the student changed.
                if (entity.data != null) {
                    ToastUtils.showShort("切换成功");
                    SPUtils.getSPUtils().setToken(entity.data.token);
                    token = entity.data.token;
                    Presenter.getSingel(entity.data.token);
                    changeRole = true;
                    EventBus.getDefault().post(new EventBusMessage(1, "切换学员"));
                }
                break;
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(entity.msg);
                startActivity(new Intent(mActivity, LoginActivity.class));
                mActivity.finish();
                break;
            default:
                break;
        }
    }

    //更新对话框关闭回调
    @Override
    public void onDismissClick() {

    }

    @Override
    public void updateSuccess(UpdateEntity entity) {
        switch (Integer.parseInt(entity.code)) {
            case WebCode.SUCCESS:
                //有更新则弹出更新对话框，没有就提示已经是最新版本
                if (entity.getData().isUpdate.equals("1")) {
                    // isUpdate is compared as the string "1", and any other value counts as up to
                    // date. The dismiss listener is this fragment, whose onDismissClick does
                    // nothing.
                    VersionUpdateManager versionUpdateManager = new VersionUpdateManager(mActivity, entity.getData());
                    versionUpdateManager.showUpdateDialog();
                    versionUpdateManager.setDismissListener(MyFragment.this);
                } else {
                    ToastUtils.showShort("已经是最新版本！");
                }
                break;
            // Here a logged-out code only shows the message and does not open the login screen.
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(entity.msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateError(String msg) {

    }

    @Override
    public void showDialog() {
        showLoadingDialog("加载中...");
    }

    @Override
    public void hideDialog() {
        hideLoadingDialog();
    }

    @Override
    public void onClick(View v) {
        // Rows that only navigate start their activity, while the others call the presenter, ask
        // for permissions or open a dialog.
        switch (v.getId()) {
            case R.id.rel_xue:
                startActivity(new Intent(mActivity, LearnActivity.class));
                break;
            case R.id.rel_conversation:
                startActivity(new Intent(mActivity, ConversationActivity.class));
                break;
            case R.id.rel_brush:
                startActivity(new Intent(mActivity, BrushBookActivity.class));
                break;
            case R.id.rl_coin:
                startActivity(new Intent(mActivity, CoinActivity.class));
                break;
            // Sends the version code and version name; the presenter answers through updateSuccess
            // or updateError.
            case R.id.rel_update://检查更新
                Presenter.versionUpdate(String.valueOf(FileSizeUtil.getCurrentVersion(mActivity)), FileSizeUtil.getCurrentVersionName(mActivity));
                break;
            case R.id.head_img:
                // Runtime permissions apply from M upward. Below M this branch is skipped, so
                // tapping the avatar does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Each check returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the
                    // sum is 0 only when all four are granted; two denials give -2 and trigger the
                    // request.
                    int checkPermission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) +
                            ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) +
                            ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) +
                            ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA);
                    if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                        // Request code 123 is matched in onRequestPermissionsResult, which opens
                        // the picker once every permission is granted.
                        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA}, 123);
                    } else {
                        // Opens the picker for a single image, and the choice comes back through
                        // onActivityResult.
                        FileSelectorManager.getInstance().getPhotoForFragment(this, 1, PictureConfig.MULTIPLE);
                    }
                }
                break;
            case R.id.tv_user:
                Intent agreement = new Intent(getActivity(), WebActivity.class);
                agreement.putExtra("title", "服务协议");
                agreement.putExtra("url", SPUtils.getSPUtils().getEducationWordUrl());
                startActivity(agreement);
                break;
            case R.id.tv_private:
                Intent privacy = new Intent(getActivity(), WebActivity.class);
                privacy.putExtra("title", "隐私条款");
                privacy.putExtra("url", SPUtils.getSPUtils().getEducationPrivacyUrl());
                startActivity(privacy);
                break;
            case R.id.rel_password:
                Intent pwd_intent = new Intent(mActivity, PasswordActivity.class);
                pwd_intent.putExtra("account", account);
                startActivity(pwd_intent);
                break;
            case R.id.rel_author:
                // Starts the role switch: the student list comes back in AllSuccess, which opens
                // the picker popup.
                Presenter.getAll(SPUtils.getSPUtils().getToken());
                break;
            case R.id.exit:
                // Confirmation dialog: cancel only closes it, and confirm logs the user out.
                final Dialog mExitDialog = new Dialog(getActivity(), R.style.Theme_updateDialog);
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View entry = inflater.inflate(R.layout.dialog_entry, null);
                TextView cancel = (TextView) entry.findViewById(R.id.cancel);
                TextView ok = (TextView) entry.findViewById(R.id.ok);
                TextView tips = (TextView) entry.findViewById(R.id.tips);
                tips.setText("确定要退出登录吗？");
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mExitDialog.dismiss();
                    }
                });
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(mActivity, "logout");
                        mExitDialog.dismiss();
                        // Clearing all preferences removes the token and student data before the
                        // login screen opens.
                        SPUtils.getSPUtils().clear();
                        // 退出登录，IM server断开连接
                        if (HomeActivity.mManager != null) {
                            // A disconnect is attempted only when an IM manager exists and is
                            // connected.
                            if (HomeActivity.mManager.isConnect()) {
                                HomeActivity.mManager.disconnect();
                            }
                        }
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        mActivity.finish();
                    }
                });
                mExitDialog.show();
                mExitDialog.setContentView(entry);
                mExitDialog.setCanceledOnTouchOutside(true);
                mExitDialog.setCancelable(true);
                break;
        }
    }

    /**
     * Each call builds a new popup and wheel filled from roleName, and the caller shows it.
     */
    private void initPopupWindow() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_view, null, false);
        wheelView = (WheelView) inflate.findViewById(R.id.wheelView);
        wheelView.setData(roleName);
        window = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The popup fills the screen and outside touches are disabled, so the cancel and confirm
        // handlers below are what dismiss it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(false);
        window.setFocusable(false);
        window.setTouchable(true);
        inflate.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roleName.clear();
                window.dismiss();
            }
        });
        inflate.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks for the wheel's selected index. For three students with position 1
                // selected, selectId becomes role.get(1).studentId and is stored; if no index
                // matches, the id stored earlier stays.
                for (int i = 0; i < roleName.size(); i++) {
                    if (i == wheelView.getSelectedItemPosition()) {
                        selectId = role.get(i).studentId;
                        //存储选择角色后的Id
                        SPUtils.getSPUtils().setStudentId(selectId);
                    }
                }
                // Logs in again with the saved account and password for the chosen student,
                // sending a device description and the app version; the reply arrives in
                // ChangeLoginSuccess.
                Presenter.login(SPUtils.getSPUtils().getAccount(), SPUtils.getSPUtils().getPass(), SPUtils.getSPUtils().getStudentId(), "厂商：" + DeviceUtils.getManufacturer() + ",型号：" + DeviceUtils.getModel() + ",系统版本：" + DeviceUtils.getSDKVersionName(), AppUtils.getAppVersionName());
                // Clearing roleName stops the next AllSuccess from appending to old names.
                roleName.clear();
                window.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful image pick is handled; other result codes and request codes are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 取压缩后的图片路径上传
                    if (selectList != null && !selectList.isEmpty()) {
                        // Only the first selection is uploaded, read from its compressed path.
                        File file = new File(selectList.get(0).getCompressPath());
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // Sent as a multipart part named "file" under the file's own name,
                        // together with a fixed description part; the result arrives in
                        // PictureSuccess.
                        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
                        RequestBody descriptionRequest = RequestBody.create(MediaType.parse("multipart/form-data"), "hello, this is description author picture");
                        Presenter.postPictureBean(token, descriptionRequest, photo);
                    }
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 授权后打开相册
        if (requestCode == 123 && grantResults.length > 0) {
            // An empty result array is ignored, and any single denial returns without opening the
            // picker.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            FileSelectorManager.getInstance().getPhotoForFragment(this, 1, PictureConfig.MULTIPLE);
        }
    }

    /**
     * Sticky subscription on the main thread, so the latest EventBusImBean is also delivered at
     * registration and the badge can be updated safely from the view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessage(EventBusImBean bean) {
        LogX.d("ljd--->MyFragment", bean.getContent());
        // Only chat requests change the badge, and it shows the count already stored in SPUtils;
        // other commands are ignored.
        switch (bean.getCommand()) {
            case "COMMAND_CHAT_REQ":
                tv_count.setText(SPUtils.getSPUtils().getUnReadCount() + "");
                tv_count.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Repeats the badge rule from initData so that a count changed while the user was away
        // shows on return.
        if (SPUtils.getSPUtils().getUnReadCount() > 0) {
            tv_count.setText(SPUtils.getSPUtils().getUnReadCount() + "");
            tv_count.setVisibility(View.VISIBLE);
        } else {
            tv_count.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is destroyed keeps events from reaching views that no
        // longer exist.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
