/*
 * Drives the message-code login screen through three requests on MessageLoginIModel: getStudent,
 * login and MessageCode. Each runs its request on a new thread, observes the result on the Android
 * main thread and forwards the outcome to MessageLoginIView after a null check on the view.
 * getStudent and login show a dialog on subscribe and hide it on every terminal path. MessageCode
 * shows none and reports errors with a fixed string instead of the exception.
 */
package com.lordenor.studentend.ui.login.presenter;

import android.util.Log;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.login.contract.MessageLoginContract;
import com.lordenor.studentend.ui.login.entity.FirstEntity;
import com.lordenor.studentend.ui.login.entity.MassgeEntity;
import com.lordenor.studentend.ui.login.entity.SecondEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MessageLoginPresenter extends
        BasePresenter<MessageLoginContract.MessageLoginIView,MessageLoginContract.MessageLoginIModel>{
    @Inject
    public MessageLoginPresenter(MessageLoginContract.MessageLoginIView baseView, MessageLoginContract.MessageLoginIModel baseModel) {
        super(baseView, baseModel);
    }

    /**
     * Mirrors LoginPresenter.getStudent, but reports through MessageSuccess and MessageError.
     */
    public void getStudent(String account, String password, String loginType, String equType, String verificationCode){
        baseModel.getAllStudent(account,password,loginType,equType,verificationCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FirstEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // This runs on the calling thread at subscription time, before any network
                        // work starts.
                        if (baseView != null){
                            baseView.showDialog();
                        }
                    }

                    @Override
                    public void onNext(FirstEntity value) {
                        if (baseView != null){
                            // hideDialog may run twice on success, once here and once in
                            // onComplete.
                            baseView.MessageSuccess(value);
                            baseView.hideDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null){
                            // The error text is the throwable's toString(), so its class name and
                            // message reach the view.
                            baseView.MessageError(e.toString());
                            baseView.hideDialog();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // This also covers a source that completes without an item, which would
                        // otherwise leave the dialog showing.
                        if (baseView != null){
                            baseView.hideDialog();
                        }
                    }
                });
    }

    /**
     * Arguments pass to the model's Login in the same positions, and results go to
     * MessageLoginSuccess or MessageLoginError.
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
                            // On success the view gets the SecondEntity first, and the dialog is
                            // hidden afterwards.
                            baseView.MessageLoginSuccess(value);
                            baseView.hideDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null){
                            baseView.MessageLoginError(e.toString());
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

    /**
     * Requests a message code without any dialog, so this presenter gives the view no loading
     * indication for this call.
     */
    public void MessageCode(String account,String equType){
        baseModel.MessageCode(account,equType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MassgeEntity>() {
                    // Left empty because no loading state is shown and the Disposable is not used.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MassgeEntity value) {
                        // Only the success path passes data to the view, and completion alone
                        // produces no view callback.
                        if (baseView != null){
                            baseView.MessageEntitySuccess(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null){
                            // A fixed string replaces the exception, so every failure looks the
                            // same to the view whatever its cause.
                            baseView.MessageEntityError("网络错误");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Completion only writes a debug log entry under the tag onComplete, and
                        // the view is not told.
                        Log.d("onComplete","加载完成");
                    }
                });
    }

}
