/*
 * Sends two requests through the injected model and hands their replies to the view:
 * UserDetailsRequest passes account, captcha and both password fields to register_user, and
 * VerificationRequest passes a phone number to verification. Each request subscribes on a new
 * thread and observes on the Android main thread, so the view callbacks run on the UI thread.
 * Replies go to UserDetailsSuccess or VerificationSuccess, and an error from either request goes
 * to UserDetailsError.
 */
package com.lordenor.studentend.ui.login.presenter;

import android.util.Log;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.login.contract.UserContract;
import com.lordenor.studentend.ui.login.entity.UserDetailsEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * UserPresenter
 * 用户详细信息Presenter
 */
public class UserPresenter extends BasePresenter<UserContract.UserDetailsIView, UserContract.UserDetailsIModel> {
    /**
     * The view and model are handed to BasePresenter; the methods below reach them as baseView and
     * baseModel.
     */
    @Inject
    public UserPresenter(UserContract.UserDetailsIView userDetailsIView, UserContract.UserDetailsIModel userDetailsIModel) {
        super(userDetailsIView, userDetailsIModel);

    }

    /**
     * 用户详细信息
     */
    public void UserDetailsRequest(String account, String captcha, String newPass, String verifyPass) {
        baseModel.register_user(account, captcha, newPass, verifyPass).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserDetailsEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserDetailsEntity value) {
                // baseView is checked for null before each callback, so a reply that arrives when
                // there is no view does not throw.
                if (baseView != null) {
                    baseView.UserDetailsSuccess(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped; every failure, whatever its cause, reaches the view as
                // the same fixed message.
                if (baseView != null) {
                    baseView.UserDetailsError("网络错误");
                }
            }

            @Override
            public void onComplete() {
                Log.d("onComplete", "加载完成");
            }
        });
    }
    /**
     * 验证
     */
    public void VerificationRequest(String phone) {
        baseModel.verification(phone).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserDetailsEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserDetailsEntity value) {
                if (baseView != null) {
                    baseView.VerificationSuccess(value);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Verification failures also use UserDetailsError, so the view gets the same
                // callback and text whichever request failed.
                if (baseView != null) {
                    baseView.UserDetailsError("网络错误");
                }
            }

            @Override
            public void onComplete() {
                Log.d("onComplete", "加载完成");
            }
        });
    }
}
