/*
 * Password login screen with a LoginPresenter supplied through Dagger. The login button checks the
 * input and calls Presenter.getStudent, whose answer arrives in StudentListSuccess. That callback
 * opens PasswordActivity for a first login, shows a chooser when the account has several students,
 * or logs in a single student directly. login() stores the chosen student's id and name and calls
 * Presenter.login with device details. LoginSuccess then saves the token, account and password,
 * sets the push alias and opens HomeActivity; both error callbacks only show a network toast.
 */
package com.lordenor.studentend.ui.login.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseActivity;
import com.lordenor.studentend.constant.WebCode;
import com.lordenor.studentend.di.compont.DaggerLoginComponent;
import com.lordenor.studentend.di.modules.LoginModules;
import com.lordenor.studentend.ui.home.activity.HomeActivity;
import com.lordenor.studentend.ui.login.adapter.DialogItemAdapter;
import com.lordenor.studentend.ui.login.contract.LoginContract;
import com.lordenor.studentend.ui.login.entity.FirstBean;
import com.lordenor.studentend.ui.login.entity.FirstEntity;
import com.lordenor.studentend.ui.login.entity.SecondEntity;
import com.lordenor.studentend.ui.login.presenter.LoginPresenter;
import com.lordenor.studentend.ui.my.activity.PasswordActivity;
import com.lordenor.studentend.utils.SPUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 账号密码登录。checkStudent lists the account's students; a first login changes the password
 * first, several students are chosen from a list, then login is made for the chosen student.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginIView, View.OnClickListener {

    private EditText login_phone_number, login_password;
    private CheckBox login_check;
    private Button login_button;
    private TextView login_tv_user, login_tv_private, message_login, forget_password;

    @Override
    public int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        login_phone_number = findViewById(R.id.login_phone_number);
        login_password = findViewById(R.id.login_password);
        login_check = findViewById(R.id.login_check);
        login_button = findViewById(R.id.login_button);
        login_tv_user = findViewById(R.id.login_tv_user);
        login_tv_private = findViewById(R.id.login_tv_private);
        message_login = findViewById(R.id.message_login);
        forget_password = findViewById(R.id.forget_password);
    }

    @Override
    public void initListener() {
        login_button.setOnClickListener(this);
        login_tv_user.setOnClickListener(this);
        login_tv_private.setOnClickListener(this);
        message_login.setOnClickListener(this);
        forget_password.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    /**
     * Builds DaggerLoginComponent with a LoginModules wrapping this activity and injects it, which
     * fills Presenter; the click handlers need that to have happened.
     */
    @Override
    public void setUpDagger() {
        DaggerLoginComponent.builder()
                .loginModules(new LoginModules(this))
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_button:
                // Account and password are trimmed before the empty check, so input of only spaces
                // counts as empty.
                if (getAccount().equals("") || getPassword().equals("")) {
                    ToastUtils.showShort("账号密码不能为空");
                } else if (!login_check.isChecked()) {
                    ToastUtils.showLong("请阅读《服务协议》与《隐私条款》，并同意遵守相关协议条款，才能登录使用相关功能！");
                } else {
                    Presenter.getStudent(getAccount(), getPassword(), "0", "1", null);
                }
                break;
            case R.id.login_tv_user:
                WebActivity.start(this, "服务协议", SPUtils.getSPUtils().getEducationWordUrl());
                break;
            case R.id.login_tv_private:
                WebActivity.start(this, "隐私条款", SPUtils.getSPUtils().getEducationPrivacyUrl());
                break;
            case R.id.message_login:
                startActivity(new Intent(LoginActivity.this, MessageLoginActivity.class));
                // The message-login path finishes this screen, while the forget-password path
                // keeps it on the stack.
                finish();
                break;
            case R.id.forget_password:
                startActivity(new Intent(LoginActivity.this, UserDetailsActivity.class));
                break;
        }
    }

    /**
     * The field is read on each call, so login() and LoginSuccess see what is in the field at that
     * moment, not what it held at click time.
     */
    private String getAccount() {
        return login_phone_number.getText().toString().trim();
    }

    private String getPassword() {
        return login_password.getText().toString().trim();
    }

    //学员列表回调
    @Override
    public void StudentListSuccess(FirstEntity value) {
        // value.code is parsed as an int, so a non-numeric code throws NumberFormatException;
        // codes other than SUCCESS and ERROR do nothing.
        switch (Integer.parseInt(value.code)) {
            case WebCode.SUCCESS:
                final List<FirstBean> studentList = value.getData().getStudentList();
                // isFirst is compared as the text "true". A first login only opens
                // PasswordActivity with the account; it neither logs in nor finishes this screen.
                if (value.getData().getIsFirst().equals("true")) {//第一次登录先修改密码
                    Intent intent = new Intent(this, PasswordActivity.class);
                    intent.putExtra("isFirst", true);
                    intent.putExtra("account", value.getData().getAccount());
                    startActivity(intent);
                } else if (studentList.size() > 1) {
                    new AlertDialog.Builder(this)
                            .setTitle("请选择学员")
                            .setAdapter(new DialogItemAdapter(this, studentList), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    login(studentList.get(which));
                                }
                            })
                            .show();
                } else if (studentList.size() == 1) {
                    login(studentList.get(0));
                }
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(value.msg);
                break;
        }
    }

    @Override
    public void StudentListError(String msg) {
        ToastUtils.showShort("请检查网络！");
    }

    /**
     * The student is stored before the request, so LoginSuccess can read the id back for the push
     * alias.
     */
    private void login(FirstBean student) {
        SPUtils.getSPUtils().setStudentId(student.studentId);
        SPUtils.getSPUtils().setName(student.studentName);
        // The device text has the form factory：manufacturer,model：model,version：SDK version name,
        // with full-width colons; the app version name is the last argument.
        Presenter.login(getAccount(), getPassword(), student.studentId,
                "factory：" + DeviceUtils.getManufacturer() + "," + "model：" + DeviceUtils.getModel() + "," + "version：" + DeviceUtils.getSDKVersionName(),
                AppUtils.getAppVersionName());
    }

    //登录回调
    @Override
    public void LoginSuccess(SecondEntity value) {
        switch (Integer.parseInt(value.code)) {
            case WebCode.SUCCESS:
                MobclickAgent.onEvent(mContext, "login");
                // Credentials are stored only after the server accepts them; this token is what
                // AgreementPageActivity checks to skip the login screen.
                SPUtils.getSPUtils().setToken(value.data.token);
                SPUtils.getSPUtils().setAccount(getAccount());
                SPUtils.getSPUtils().setPass(getPassword());
                // The push alias is the stored student id, sent with sequence 1.
                JPushInterface.setAlias(this, 1, SPUtils.getSPUtils().getStudentId());
                startActivity(new Intent(mContext, HomeActivity.class));
                finish();
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(value.msg);
                break;
        }
    }

    @Override
    public void LoginError(String msg) {
        ToastUtils.showShort("请检查网络！");
    }
}
