/*
 * Sets a new password for a phone number. onClick validates the phone, verification code and
 * password fields, then asks the injected Presenter either to send a code or to submit; the
 * answers come back through the four UserContract callbacks. Both success callbacks parse the
 * response code as an integer and act only on WebCode.SUCCESS or WebCode.ERROR. initView must fill
 * the view fields before initListener attaches this activity as their click listener. setUpDagger
 * must run before any click, since it supplies Presenter.
 */
package com.lordenor.studentend.ui.login.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.studentend.R;
import com.lordenor.studentend.base.BaseActivity;
import com.lordenor.studentend.constant.WebCode;
import com.lordenor.studentend.di.compont.DaggerUserComponent;
import com.lordenor.studentend.di.modules.UserModules;
import com.lordenor.studentend.ui.login.contract.UserContract;
import com.lordenor.studentend.ui.login.entity.UserDetailsEntity;
import com.lordenor.studentend.ui.login.presenter.UserPresenter;
import com.lordenor.studentend.utils.CountDownTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserDetailsActivity extends BaseActivity<UserPresenter> implements UserContract.UserDetailsIView, View.OnClickListener {

    private ImageView back;
    /**
     * These hold the phone number, the verification code, the new password and its repeat; onClick
     * reads each field's text afresh on every click.
     */
    private EditText phone_number, phone_verification, phone_new_number, phone_submit_number;
    private Button button_submit;
    /**
     * This view is both the button that requests a code and a 60-second countdown display after a
     * successful request.
     */
    private CountDownTextView get_verification;
    private boolean isFirst;

    @Override
    public int layoutId() {
        return R.layout.activity_user_details;
    }

    @Override
    public void initView() {
        back = findViewById(R.id.user_back);
        phone_number = findViewById(R.id.phone_number);
        phone_verification = findViewById(R.id.phone_verification);
        phone_new_number = findViewById(R.id.phone_new_number);
        phone_submit_number = findViewById(R.id.phone_submit_number);
        button_submit = findViewById(R.id.button_submit);
        get_verification = findViewById(R.id.get_verification);
    }

    @Override
    public void initListener() {
        button_submit.setOnClickListener(this);
        get_verification.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // getBooleanExtra returns false when the extra is absent, so isFirst stays false in that
        // case and when there is no intent.
        if (getIntent() != null) {
            isFirst = getIntent().getBooleanExtra("isFirst", false);
        }
    }

    @Override
    public void setUpDagger() {
        // Builds the user component with this activity as the view and injects it;
        // UserDetailsActivity_MembersInjector then sets the Presenter field that onClick calls.
        DaggerUserComponent.builder()
                .userModules(new UserModules(this))
                .build()
                .Inject(this);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void UserDetailsSuccess(UserDetailsEntity value) {
        // parseInt throws NumberFormatException on a non-numeric code. A code equal to neither
        // constant does nothing: no toast, and the screen stays open.
        switch (Integer.parseInt(value.code)) {
            case WebCode.SUCCESS:
                ToastUtils.showShort(value.msg);
                finish();
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(value.msg);
                break;
        }
    }

    @Override
    public void UserDetailsError(String msg) {
        // The passed msg is ignored, so every failure shows the same "please check the network"
        // toast.
        ToastUtils.showShort("请检查网络！");
    }

    @Override
    public void VerificationSuccess(UserDetailsEntity value) {
        // The split runs before the code is checked. On ERROR only msgParts[1], the text between
        // the first and second ';', is shown: msg "x;Wait" shows "Wait". On SUCCESS the whole msg
        // is shown.
        String msgParts[] = value.msg.split(";");
        switch (Integer.parseInt(value.code)) {
            case WebCode.SUCCESS:
                // start() runs only on SUCCESS, so a rejected or unreachable request starts no
                // countdown.
                get_verification.setCountDownMillis(60000L);//设置总的倒计时毫秒
                get_verification.start();
                ToastUtils.showShort(value.msg);
                break;
            case WebCode.ERROR:
                ToastUtils.showShort(msgParts[1]);
                break;
        }
    }

    @Override
    public void VerificationError(String msg) {
        ToastUtils.showShort("请检查网络！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_submit:
                // The checks run in field order and stop at the first failure, so only one toast
                // shows. Emptiness is tested on untrimmed text, so a field of spaces passes.
                if (TextUtils.isEmpty(phone_number.getText().toString())) {
                    ToastUtils.showShort("手机号不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(phone_verification.getText().toString())) {
                    ToastUtils.showShort("验证码不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(phone_new_number.getText().toString())) {
                    ToastUtils.showShort("新密码不能为空!");
                    return;
                }
                // Password and confirmation must match exactly, including case and surrounding
                // spaces: "abc" and "abc " differ.
                if (!phone_new_number.getText().toString().equals(phone_submit_number.getText().toString())) {
                    ToastUtils.showShort("两次新密码不一致!");
                    return;
                }
                // Only the phone number is trimmed before sending; the code and both passwords go
                // as typed.
                Presenter.UserDetailsRequest(phone_number.getText().toString().trim(), phone_verification.getText().toString(), phone_new_number.getText().toString(), phone_submit_number.getText().toString());
                break;
            case R.id.get_verification:
                // Requesting a code needs only the phone number; the other fields are not checked
                // on this path.
                if (TextUtils.isEmpty(phone_number.getText().toString())) {
                    ToastUtils.showShort("请先输入手机号");
                    return;
                }
                // Length is counted after trim, as the number is sent: " 12345678901" passes.
                if (phone_number.getText().toString().trim().length() != 11) {
                    ToastUtils.showShort("请先输入正确的手机号");
                    return;
                }
                Presenter.VerificationRequest(phone_number.getText().toString().trim());
                break;
            // The back image closes the screen without sending anything.
            case R.id.user_back:
                finish();
                break;
        }
    }

    /**
     * Returns true only for 8 or more ASCII letters and digits that do not start with a digit and
     * are neither all digits nor all letters. "abc12345" passes, "12345abc" fails on its first
     * character, and "abcdefgh" fails as letters only.
     */
    public boolean isPassword(String password) {
        String format = "^(?![0-9])(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,}$";            //密码最少8位，由大小写英文字母、数字组成
        Pattern p = Pattern.compile(format);
        Matcher m = p.matcher(password);
        return m.matches();
    }

}
