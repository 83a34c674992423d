/*
 * Shows an update dialog for an UpdateBean, which the user cannot dismiss with back. The update
 * button downloads the package on a background thread into the cache dir. The outcome is posted
 * back to the UI thread, which either dismisses the dialog and opens the installer through a
 * FileProvider Uri, or re-enables the button to try again. The cancel button dismisses the dialog
 * and then calls the dismiss listener, if one has been set. showUpdateDialog has to run first,
 * since download and its callback use the dialog and button it creates.
 */
package com.lordenor.studentend.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.login.entity.UpdateBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新对话框：shows the new version; 立即更新 downloads the package from
 * applicationUploadFilePath and hands it to the installer, 以后再说 closes the dialog and tells the
 * dismiss listener.
 */
public class VersionUpdateManager {
    private final Activity mActivity;
    private final UpdateBean mUpdateBean;
    /**
     * Set through the setter before the cancel click to be told about it; while it is null,
     * cancelling only closes the dialog.
     */
    private VersionDismissListener dismissListener;
    private Dialog mDialog;
    private TextView tv_update;

    public VersionUpdateManager(Activity activity, UpdateBean updateBean) {
        this.mActivity = activity;
        this.mUpdateBean = updateBean;
    }

    public void setDismissListener(VersionDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void showUpdateDialog() {
        mDialog = new Dialog(mActivity, R.style.Theme_updateDialog);
        mDialog.setContentView(R.layout.dialog_update);
        // Not cancelable, so back and outside taps leave it open; only the two buttons close it.
        mDialog.setCancelable(false);
        ((TextView) mDialog.findViewById(R.id.tv_version_name)).setText("发现新版本 " + mUpdateBean.getVersionName());
        ((TextView) mDialog.findViewById(R.id.tv_update_content)).setText(mUpdateBean.getUpdateContent());
        tv_update = mDialog.findViewById(R.id.tv_update);
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button first stops a second tap from starting another download
                // while one runs.
                tv_update.setEnabled(false);
                tv_update.setText("下载中...");
                download();
            }
        });
        mDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (dismissListener != null) {
                    dismissListener.onDismissClick();
                }
            }
        });
        mDialog.show();
    }

    /**
     * The file name includes the version name, so each version downloads to its own file in the
     * app's cache dir.
     */
    private void download() {
        final File apk = new File(mActivity.getCacheDir(), "studentend_" + mUpdateBean.getVersionName() + ".apk");
        // execute blocks until the whole response is read, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                Request request = new Request.Builder().url(mUpdateBean.getApplicationUploadFilePath()).build();
                // try-with-resources closes the response, the body stream and the file, whether or
                // not the copy succeeds.
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    if (response.isSuccessful()) {
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                            byte[] buffer = new byte[8192];
                            int len;
                            while ((len = in.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                            }
                        }
                        // Set only after the whole body has been copied; a non-successful status
                        // or any exception leaves it false.
                        ok = true;
                    }
                } catch (Exception e) {
                    LogX.e("VersionUpdateManager", "下载失败: " + e);
                }
                final boolean downloaded = ok;
                // Views may only be touched on the UI thread, so the result is handed back there.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (downloaded) {
                            mDialog.dismiss();
                            install(apk);
                        } else {
                            ToastUtils.showShort("下载失败，请重试");
                            // Restores the button text and enabled state from before the tap, so
                            // the user can try again.
                            tv_update.setEnabled(true);
                            tv_update.setText("立即更新");
                        }
                    }
                });
            }
        }).start();
    }

    //交给系统安装器
    private void install(File apk) {
        // The authority is the package name plus ".fileprovider", and it has to match a provider
        // the app declares whose paths cover the cache dir, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content Uri; NEW_TASK starts the installer in
        // a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mActivity.startActivity(intent);
    }

    /**
     * Implemented by the caller to learn that the user chose not to update.
     */
    public interface VersionDismissListener {
        void onDismissClick();
    }
}
