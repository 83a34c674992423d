/*
 * Drives the login screen. Each public method subscribes to one LoginIModel Observable, runs the
 * request on a new background thread and delivers the result to LoginIView on the Android main
 * thread. getStudent reports through StudentListSuccess or StudentListError, and login reports
 * through LoginSuccess or LoginError. Each of these is bracketed by showDialog and hideDialog, and
 * the view is null-checked before every callback.
 */
package com.lordenor.studentend.ui.login.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.login.contract.LoginContract;
import com.lordenor.studentend.ui.login.entity.FirstEntity;
import com.lordenor.studentend.ui.login.entity.SecondEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<LoginContract.LoginIView,LoginContract.LoginIModel> {

    @Inject
    public LoginPresenter(LoginContract.LoginIView baseView, LoginContract.LoginIModel baseModel) {
        super(baseView, baseModel);
    }


    /**
     * Schedulers.newThread() starts a separate thread for each call, so repeated calls run
     * concurrently and their results may arrive in any order.
     */
    public void getStudent(String account, String password, String loginType, String equType, String verificationCode){
        baseModel.getAllStudent(account,password,loginType,equType,verificationCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FirstEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the thread that called getStudent, before the
                        // request is scheduled, so observeOn does not move showDialog to the main
                        // thread. Callers should therefore invoke this method from the main
                        // thread.
                        if (baseView != null){
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(FirstEntity value) {
                        if (baseView != null){
                            baseView.StudentListSuccess(value);
                            // A request that succeeds and then completes calls hideDialog twice,
                            // once here and once in onComplete, so the view's hideDialog must
                            // tolerate a repeat call.
                            baseView.hideDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null){
                            // The view receives the throwable's toString(), which holds its class
                            // name and message rather than a prepared user-facing text.
                            baseView.StudentListError(e.toString());
                            baseView.hideDialog();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows onNext on success but never follows onError, so this
                        // also hides the dialog for a source that completes without emitting an
                        // item.
                        if (baseView != null){
                            baseView.hideDialog();
                        }
                    }
                });
    }

    /**
     * Uses the same scheduling and dialog handling as getStudent. The arguments pass straight to
     * LoginIModel.Login in the same positions.
     */
    public void login(String account,String password,String studentId,String facilityModelNumber,String facilityVersion){
        baseModel.Login(account,password,studentId,facilityModelNumber,facilityVersion)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SecondEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (baseView != null){
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(SecondEntity value) {
                        if (baseView != null ){
                            baseView.LoginSuccess(value);
                            baseView.hideDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null){
                            baseView.LoginError(e.toString());
                            baseView.hideDialog();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (baseView != null){
                            baseView.hideDialog();
                        }
                    }
                });
    }
}
