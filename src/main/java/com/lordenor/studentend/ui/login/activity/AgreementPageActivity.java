/*
 * First-use agreement screen. Two links open WebActivity with the service-agreement and privacy
 * URLs stored in SPUtils. The agree button records consent in SPUtils. It then opens HomeActivity
 * when a token is already stored, or LoginActivity when none is, and closes itself.
 */
package com.lordenor.studentend.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lordenor.studentend.R;
import com.lordenor.studentend.base.MyBaseActivity;
import com.lordenor.studentend.ui.home.activity.HomeActivity;
import com.lordenor.studentend.utils.SPUtils;

/**
 * 用户协议页：shown on first use until the user agrees; links to the service agreement and the
 * privacy terms, then goes on as the splash screen would.
 */
public class AgreementPageActivity extends MyBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_page);
        findViewById(R.id.agreement_tv_user).setOnClickListener(this);
        findViewById(R.id.agreement_tv_private).setOnClickListener(this);
        findViewById(R.id.agreement_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_tv_user:
                WebActivity.start(this, "服务协议", SPUtils.getSPUtils().getEducationWordUrl());
                break;
            case R.id.agreement_tv_private:
                WebActivity.start(this, "隐私条款", SPUtils.getSPUtils().getEducationPrivacyUrl());
                break;
            case R.id.agreement_button:
                // Consent is saved before navigating, so the flag is set whichever screen comes
                // next.
                SPUtils.getSPUtils().setAgreementPage(true);
                if (!TextUtils.isEmpty(SPUtils.getSPUtils().getToken())) {
                    startActivity(new Intent(this, HomeActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                // finish() takes this screen off the back stack, so Back from Home or Login does
                // not come back here.
                finish();
                break;
        }
    }
}
