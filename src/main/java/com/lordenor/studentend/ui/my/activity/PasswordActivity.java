/*
 * Password-change screen with two request paths. initData reads the "account" and "isFirst" extras
 * from the launching intent. When the user confirms, onClick checks the four fields in order and
 * calls firstChange with the account when isFirst is set, or changePassword with the stored token
 * otherwise. On success, both callbacks store the text of the new-password field through SPUtils,
 * open the login screen and finish. Out-of-login codes also route to login, server errors show
 * their message, and network failures show a fixed toast.
 */
package com.lordenor.studentend.ui.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseActivity;
import com.lordenor.studentend.constant.WebCode;
import com.lordenor.studentend.di.compont.DaggerPasswordComponent;
import com.lordenor.studentend.di.modules.PasswordModules;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.ui.login.entity.UserDetailsEntity;
import com.lordenor.studentend.ui.my.contract.PasswordContract;
import com.lordenor.studentend.ui.my.entity.ChangePasswordResult;
import com.lordenor.studentend.ui.my.presenter.PasswordPresenter;
import com.lordenor.studentend.utils.SPUtils;

/**
 * 修改密码页
 */
public class PasswordActivity extends BaseActivity<PasswordPresenter> implements PasswordContract.PasswordIView, View.OnClickListener {

    //返回
    private ImageView iv_back;
    //原密码
    private EditText et_old;
    //新密码
    private EditText et_new;
    //确认密码
    private EditText et_confirm;
    //确定
    private TextView tv_ok;

    /**
     * Used only on the first-change path; it is null when the intent carries no "account" extra.
     */
    private String account;

    /**
     * Defaults to false, so a launch without the extra takes the ordinary change path.
     */
    private boolean isFirst;

    @Override
    public int layoutId() {

        return R.layout.activity_change_pwd;
    }

    @Override
    public void initView() {

        iv_back = findViewById(R.id.iv_back);
        et_old = findViewById(R.id.et_old);
        et_new = findViewById(R.id.et_new);
        et_confirm = findViewById(R.id.et_confirm);
        tv_ok = findViewById(R.id.tv_ok);
    }

    @Override
    public void initListener() {
        iv_back.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        //密码设置密文
        et_old.setTransformationMethod(PasswordTransformationMethod.getInstance());
        et_new.setTransformationMethod(PasswordTransformationMethod.getInstance());
        et_confirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            account = getIntent().getStringExtra("account");
            isFirst = getIntent().getBooleanExtra("isFirst", false);
        }
    }

    @Override
    public void setUpDagger() {
        DaggerPasswordComponent.builder()
                .passwordModules(new PasswordModules(PasswordActivity.this))
                .build().Inject(this);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    //修改成功
    @Override
    public void changeSuccess(ChangePasswordResult changePasswordResult) {
        // Integer.parseInt throws on a non-numeric code, and a code matching no case is ignored
        // without feedback.
        switch (Integer.parseInt(changePasswordResult.code)) {
            case WebCode.SUCCESS:
                ToastUtils.showShort("修改成功,请重新登录");
                // Stores the field's text at response time rather than a copy of what was sent, so
                // editing the field while the request runs would store a different value.
                SPUtils.getSPUtils().setPass(et_new.getText().toString());
                startActivity(new Intent(PasswordActivity.this, LoginActivity.class));
                finish();
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(changePasswordResult.msg);
                break;
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(changePasswordResult.msg);
                startActivity(new Intent(PasswordActivity.this, LoginActivity.class));
                finish();
                break;
        }

    }

    //修改失败
    @Override
    public void changeError(String msg) {
        ToastUtils.showShort("请检查网络！");
    }

    //修改初始密码成功
    @Override
    public void FirstChangeSuccess(UserDetailsEntity userDetailsEntity) {
        // The same three-way handling as changeSuccess, but for the first-change request, with a
        // shorter success toast.
        switch (Integer.parseInt(userDetailsEntity.code)) {
            case WebCode.SUCCESS:
                ToastUtils.showShort("修改成功");
                SPUtils.getSPUtils().setPass(et_new.getText().toString());
                startActivity(new Intent(PasswordActivity.this, LoginActivity.class));
                finish();
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(userDetailsEntity.msg);
                break;
            case WebCode.OUT_LOGIN:
                ToastUtils.showShort(userDetailsEntity.msg);
                startActivity(new Intent(PasswordActivity.this, LoginActivity.class));

                finish();
                break;
        }

    }

    @Override
    public void FirstChangeError(String msg) {
        ToastUtils.showShort("请检查网络！");
    }

    @Override
    public void onClick(View v) {
        // Only the two views registered in initListener reach this switch.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok:
                // The checks stop at the first failure and nothing is sent: for example, old "a",
                // new "abc" and confirm "abd" pass the three empty checks and stop at the mismatch
                // toast.
                if (TextUtils.isEmpty(et_old.getText().toString())) {
                    ToastUtils.showShort("请输入原密码！");
                } else if (TextUtils.isEmpty(et_new.getText().toString())) {
                    ToastUtils.showShort("请输入新密码！");
                } else if (TextUtils.isEmpty(et_confirm.getText().toString())) {
                    ToastUtils.showShort("请再次输入新密码！");
                } else if (!et_new.getText().toString().equals(et_confirm.getText().toString())) {
                    ToastUtils.showShort("两次输入的新密码不一致！");
                } else {
                    // The first-change call identifies the user by account, while the ordinary
                    // call uses the saved token.
                    if (isFirst) {
                        //初次修改
                        Presenter.firstChange(account, et_old.getText().toString(),
                                et_new.getText().toString(), et_confirm.getText().toString());
                    } else {
                        //修改
                        Presenter.changePassword(SPUtils.getSPUtils().getToken(),et_old.getText().toString(),
                                et_new.getText().toString(), et_confirm.getText().toString());
                    }
                }
                break;
        }

    }
}
