package com.lordenor.studentend.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lordenor.lib_core.Utils.ActivityCollectorUtil;
import com.lordenor.studentend.R;

/**
 * 基础 Activity：sets mContext before the subclass's own onCreate code, keeps the activity in
 * ActivityCollectorUtil while it lives, and owns the loading dialog. Subclasses set their layout.
 */
public class MyBaseActivity extends AppCompatActivity {
    protected Context mContext;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityCollectorUtil.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        ActivityCollectorUtil.removeActivity(this);
        super.onDestroy();
    }

    public void showLoadingDialog(String text) {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(R.layout.loading_layout);
            loadingDialog.setCancelable(false);
        }
        ((TextView) loadingDialog.findViewById(R.id.loading_text)).setText(text);
        loadingDialog.show();
    }

    /**
     * Presenters hide the dialog in onNext and again in onComplete, so this may run when nothing
     * is shown.
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
