/*
 * Signs a student in with a phone number and an SMS code, in two stages driven by presenter
 * callbacks. A tap on the code button asks the presenter for a code. The countdown on that button
 * starts only when MessageEntitySuccess reports success. The login button then sends the phone and
 * code through getStudent, and MessageSuccess decides what follows: a first-time account goes to
 * PasswordActivity, a single linked student is logged in at once, and several students are offered
 * in a wheel popup. The chosen student id feeds Presenter.login, and MessageLoginSuccess stores
 * the token and account and opens the home screen.
 */
package com.lordenor.studentend.ui.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseActivity;
import com.lordenor.studentend.constant.WebCode;
import com.lordenor.studentend.di.compont.DaggerMessageLoginComponent;
import com.lordenor.studentend.di.modules.MessageLoginModules;
import com.lordenor.studentend.ui.home.activity.HomeActivity;
import com.lordenor.studentend.ui.login.contract.MessageLoginContract;
import com.lordenor.studentend.ui.login.entity.FirstBean;
import com.lordenor.studentend.ui.login.entity.FirstEntity;
import com.lordenor.studentend.ui.login.entity.MassgeEntity;
import com.lordenor.studentend.ui.login.entity.SecondEntity;
import com.lordenor.studentend.ui.login.presenter.MessageLoginPresenter;
import com.lordenor.studentend.ui.my.activity.PasswordActivity;
import com.lordenor.studentend.utils.CountDownTimerUtils;
import com.lordenor.studentend.utils.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class MessageLoginActivity extends BaseActivity<MessageLoginPresenter> implements MessageLoginContract.MessageLoginIView {

    private TextView mPwdLogin;
    private Button mBtnMessage;
    private EditText mMessagePhoneNumber;
    private EditText mUserMessage;
    private Button message_login_button;
    private CheckBox message_check;
    /**
     * Replaced on every valid tap of the code button, and MessageEntitySuccess starts whichever
     * instance was created last; it stays null until the first valid tap.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    private TextView message_tv_user,message_tv_private;

    @Override
    public int layoutId() {
        return R.layout.activity_message_login;
    }

    @Override
    public void initView() {
        mPwdLogin = (TextView) findViewById(R.id.pwd_login);
        mBtnMessage = (Button) findViewById(R.id.btn_message);
        mMessagePhoneNumber = (EditText) findViewById(R.id.message_phone_number);
        mUserMessage = (EditText) findViewById(R.id.userMessage);
        message_login_button = (Button) findViewById(R.id.message_login_button);
        message_check=findViewById(R.id.message_check);
        message_tv_user=findViewById(R.id.message_tv_user);
        message_tv_private=findViewById(R.id.message_tv_private);

    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        //点击按钮，跳账户密码登录界面
        mPwdLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MessageLoginActivity.this, LoginActivity.class));
                finish();
            }
        });

        //获取验证码
        mBtnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the trimmed length is checked, so any 11-character input passes. A new timer
                // is created on each tap but starts only when the code request succeeds.
                if (mMessagePhoneNumber.getText().toString().trim().length() != 11) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                mCountDownTimerUtils = new CountDownTimerUtils(mBtnMessage,
                        60000, 1000);
                Presenter.MessageCode(mMessagePhoneNumber.getText().toString().trim(), "1");
            }
        });

        //验证码登录按钮
        message_login_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order: both fields non-empty, then the agreement box, then
                // the phone length. For example, phone "123" with a code and the box ticked
                // reaches the length toast, while an empty code field shows the empty-field toast
                // even if the box is unticked.
                if ((!mMessagePhoneNumber.getText().toString().trim().equals("")
                        &&(!mUserMessage.getText().toString().trim().equals("")))){
                    if (message_check.isChecked()){
                        if (mMessagePhoneNumber.getText().toString().trim().length()!=11){
                            ToastUtils.showShort( "请输入正确的手机号");
                        }else {
                            // Sends no password and passes the code as the last argument; the
                            // reply arrives in MessageSuccess or MessageError.
                            Presenter.getStudent(mMessagePhoneNumber.getText().toString().trim(),null,"0","1",mUserMessage.getText().toString().trim());
                        }
                        }else {
                            ToastUtils.showLong("请阅读《服务协议》与《隐私条款》，并同意遵守相关协议条款，才能登录使用相关功能！");
                    }

                        }else {
                        Toast.makeText(mContext,"账号验证码不能为空",Toast.LENGTH_SHORT).show();
                }

                }


            });

        //协议
        message_tv_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessageLoginActivity.this, WebActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("url", SPUtils.getSPUtils().getEducationWordUrl());
                startActivity(intent);
            }
        });
        //隐私
        message_tv_private.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessageLoginActivity.this, WebActivity.class);
                intent.putExtra("title", "隐私条款");
                intent.putExtra("url", SPUtils.getSPUtils().getEducationPrivacyUrl());
                startActivity(intent);
            }
        });
    }
   /**
    * Clears both fields each time the screen comes back to the front, for example on returning
    * from the agreement web page or PasswordActivity, so the user must type the phone and code
    * again.
    */
   protected void onResume(){
       super.onResume();
       mMessagePhoneNumber.setText("");
       mUserMessage.setText("");
   }
    @Override
    public void setUpDagger() {
      // Builds the component around this view; Inject assigns the Presenter field through
      // MessageLoginActivity_MembersInjector, and every listener and callback here relies on that
      // field.
      DaggerMessageLoginComponent.builder()
                .messageLoginModules(new MessageLoginModules(this))
                .build()
                .Inject(this);
    }

    @Override
    public void showDialog() {
        showLoadingDialog("加载中...");
    }

    @Override
    public void hideDialog() {
        hideLoadingDialog();
    }

    //验证码登录成功回调方法
    @Override
    public void MessageSuccess(FirstEntity firstEntity) {
        // Integer.parseInt throws NumberFormatException if code is null or not numeric, and a code
        // that is neither SUCCESS nor ERROR shows nothing at all.
        switch (Integer.parseInt(firstEntity.code)) {
            case WebCode.SUCCESS:
                student_list = firstEntity.getData().getStudentList();
                // The flag is compared as the text "true". On that path PasswordActivity is opened
                // with the account, this screen is not finished, and no student login request is
                // made.
                if (firstEntity.getData().getIsFirst().equals("true")){//判断第一次登录
                    Intent intent=new Intent(this, PasswordActivity.class);
                    intent.putExtra("isFirst",true);
                    intent.putExtra("account",firstEntity.getData().getAccount());
                    startActivity(intent);
                }else {
                    // The student count chooses the branch: more than one opens the picker,
                    // exactly one logs in directly, and an empty list does nothing beyond the
                    // toast at the end of the case.
                    if (student_list.size() > 1) {
                        // A new list is built on each success, so roleName.get(i) always names
                        // student_list.get(i); the picker depends on this index match.
                        roleName = new ArrayList<>();
                        for (int i = 0; i < student_list.size(); i++) {
                            roleName.add(student_list.get(i).studentName);
                        }
                        initPopupWindow();
                        // The popup is shown centred over a freshly inflated copy of this screen's
                        // layout, which serves only as the anchor view.
                        View rootView = View.inflate(getApplicationContext(), R.layout.activity_message_login, null);
                        window.showAtLocation(rootView, Gravity.CENTER, 0, 0);

                    } else if (student_list.size() == 1) {

                        // The id is stored before the login request because MessageLoginSuccess
                        // reads it back from SPUtils to set the push alias.
                        SPUtils.getSPUtils().setStudentId(student_list.get(0).studentId);
                        // The device text has the form "factory：<maker>,model：<model>,version：<SDK
                        // name>" and is followed by the app's version name.
                        Presenter.login(mMessagePhoneNumber.getText().toString().trim(), null, student_list.get(0).studentId,
                                "factory：" + DeviceUtils.getManufacturer() + "," + "model：" + DeviceUtils.getModel() + "," + "version：" + DeviceUtils.getSDKVersionName(),
                                AppUtils.getAppVersionName());
                        SPUtils.getSPUtils().setName(student_list.get(0).studentName);
                    }
                }
                // Runs on every SUCCESS branch, after any navigation has been started.
                ToastUtils.showShort(firstEntity.msg);
                            break;
            case WebCode.ERROR:
                ToastUtils.showShort(firstEntity.msg);
                break;
        }
    }
    /*
     * 验证码登录失败回调
     * */
    @Override
    public void MessageError(String msg) {
        // The received message is ignored, and the same network hint is shown for any failure.
        ToastUtils.showShort("请检查网络！");
    }

    /*
     * 登录回调
     * */
    @Override
    public void MessageLoginSuccess(SecondEntity secondEntity) {

        // Both SUCCESS and ERROR come from the server reply; a non-numeric code makes parseInt
        // throw.
        switch (Integer.parseInt(secondEntity.code)) {
            case WebCode.SUCCESS:
                // Records an analytics event named "login" before anything is stored.
                MobclickAgent.onEvent(mContext, "login");
                SPUtils.getSPUtils().setToken(secondEntity.data.token);
                // The account saved is whatever the phone field holds when the reply arrives, not
                // the value sent with the request.
                SPUtils.getSPUtils().setAccount(mMessagePhoneNumber.getText().toString().trim());
                // Sets the push alias to the student id stored earlier, either by the
                // single-student branch or by the picker, using sequence number 1.
                JPushInterface.setAlias(this, 1, SPUtils.getSPUtils().getStudentId());

                startActivity(new Intent(mContext, HomeActivity.class));
                finish();
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(secondEntity.msg);
                break;
        }


    }

    /*
     * 登录失败回调
     * */
    @Override
    public void MessageLoginError(String msg) {
        ToastUtils.showShort("请检查网络！");
    }

    //验证码
    @Override
    public void MessageEntitySuccess(MassgeEntity massgeEntity) {
        switch (Integer.parseInt(massgeEntity.code)) {
            case WebCode.SUCCESS:
                ToastUtils.showShort("获取验证码成功");
                // Starts the timer created by the latest valid tap, so the button counts down only
                // after the server accepts the request.
                mCountDownTimerUtils.start();

                break;
            case WebCode.ERROR:
                ToastUtils.showShort(massgeEntity.msg);
                break;
        }
    }

    @Override
    public void MessageEntityError(String msg) {
        // The server message is ignored; this callback covers request failures, while server-side
        // refusals go through the ERROR case above.
        ToastUtils.showShort("获取验证码失败");
    }

    /**
     * Picker state shared between MessageSuccess and initPopupWindow; student_list is replaced on
     * each successful first stage.
     */
    private WheelView wheelView;
    private List<String> roleName;
    private PopupWindow window;
    private String selectId;
    private List<FirstBean> student_list = new ArrayList<>();

    /**
     * Builds a new popup on each call. It fills the screen, takes focus (the last constructor
     * argument), and has a transparent background so outside touches can dismiss it. Confirm logs
     * in with the picked student, and the other button only closes the popup.
     */
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_view2, null, false);
        wheelView = (WheelView) contentView.findViewById(R.id.wheelView1);
        LogX.d("SHX", "名字集合长度：  " + roleName.size());
        wheelView.setData(roleName);
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        contentView.findViewById(R.id.confirm1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the student at the wheel's position, so students of the same name stay
                // apart. With no entry, selectId keeps its previous value.
                for (int i = 0; i < roleName.size(); i++) {
                    if (i == wheelView.getSelectedItemPosition()) {
                        selectId = student_list.get(i).studentId;
                        SPUtils.getSPUtils().setStudentId(selectId);
                        SPUtils.getSPUtils().setName(String.valueOf(wheelView.getSelectedItemData()));
                    }

                }
                // If roleName was empty, selectId keeps its earlier value, which is null before
                // any pick.
                Presenter.login(mMessagePhoneNumber.getText().toString().trim(), null, selectId,
                        "factory：" + DeviceUtils.getManufacturer() + "," + "model：" + DeviceUtils.getModel() + "," + "version：" + DeviceUtils.getSDKVersionName(),
                        AppUtils.getAppVersionName());
                // The list is cleared only after the login call has read the selection; a
                // dismissal through the other button leaves it unchanged.
                roleName.clear();
                window.dismiss();
            }
        });
        contentView.findViewById(R.id.aaa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the popup without logging in; the stored student id keeps whatever value
                // it had before.
                window.dismiss();
            }
        });
    }


}
