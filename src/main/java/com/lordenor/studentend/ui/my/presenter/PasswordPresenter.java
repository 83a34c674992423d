/*
 * Handles password changes for its view. changePassword sends the token with the three password
 * fields, and firstChange sends the same fields through editPasForFirstLogin. Both run the model
 * request on a new thread, switch to the Android main thread, and report to the view's matching
 * success or error method. No dialog is shown, and nothing checks the inputs before they reach the
 * model.
 */
package com.lordenor.studentend.ui.my.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.login.entity.UserDetailsEntity;
import com.lordenor.studentend.ui.my.contract.PasswordContract;
import com.lordenor.studentend.ui.my.entity.ChangePasswordResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PasswordPresenter extends BasePresenter<PasswordContract.PasswordIView, PasswordContract.PasswordIModel> {
    @Inject
    public PasswordPresenter(PasswordContract.PasswordIView baseView, PasswordContract.PasswordIModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * The presenter takes oldPassword, newPassword, confirmPassword in the same order the model
     * expects. A caller swapping two Strings still compiles.
     */
    public void changePassword(String accessToken, String oldPassword, String newPassword,
                               String confirmPassword) {
        baseModel.changePassword(accessToken, oldPassword,
                newPassword, confirmPassword)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChangePasswordResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChangePasswordResult result) {
                        // When baseView is null, the ChangePasswordResult is dropped, and the
                        // presenter keeps no copy to deliver later.
                        if (baseView != null) {
                            baseView.changeSuccess(result);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null) {
                            // changeError receives e.toString(), the exception class and message.
                            // Appending "" leaves it unchanged, so there is no suffix as there is
                            // in MyPresenter's getSingel and getAll.
                            baseView.changeError(e.toString() +"");

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Unlike changePassword, this sends no token. The account identifies the user.
     */
    public void firstChange(String account, String oldPassword, String newPassword, String confirmPassword) {
        // The chain mirrors changePassword: network work on a new thread, callbacks on the main
        // thread, and nothing done in onSubscribe or onComplete.
        baseModel.editPasForFirstLogin(account, oldPassword, newPassword, confirmPassword)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<UserDetailsEntity>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserDetailsEntity entity) {
                if (baseView != null) {
                    // Success carries a UserDetailsEntity, so the view gets user details back
                    // rather than a change result.
                    baseView.FirstChangeSuccess(entity);

                }

            }

            @Override
            public void onError(Throwable e) {
                if (baseView != null) {
                    // Errors use the same format as changeError and are likewise dropped if
                    // baseView is null.
                    baseView.FirstChangeError(e.toString() + "");

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
