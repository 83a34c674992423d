/*
 * Drives the "my" screen: each public method subscribes to one model Observable, runs the request
 * on a new thread, observes on the Android main thread, and reports to the view's matching success
 * or error method. The view and model come from the constructor and are used through the inherited
 * baseView and baseModel fields. Only login shows a progress dialog while its request is in
 * flight; the other calls report results alone. versionUpdate fixes the platform argument before
 * calling the model.
 */
package com.lordenor.studentend.ui.my.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.home.entity.SingelStudentResult;
import com.lordenor.studentend.ui.login.entity.SecondEntity;
import com.lordenor.studentend.ui.login.entity.UpdateEntity;
import com.lordenor.studentend.ui.my.contract.MyContract;
import com.lordenor.studentend.ui.my.entity.AllStudentDetailResult;
import com.lordenor.studentend.ui.my.entity.PostAudioEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyPresenter extends BasePresenter<MyContract.MyContractIView, MyContract.MyContractIModel> {


    @Inject
    public MyPresenter(MyContract.MyContractIView baseView, MyContract.MyContractIModel baseModel) {
        super(baseView, baseModel);
    }
    /**
     * The token reaches the model as its accessToken parameter.
     */
    public void getSingel(String token) {
        baseModel.getSingel(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SingelStudentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SingelStudentResult result) {
                        // Each callback in this class first checks baseView for null. When it is
                        // null, the result or error is discarded without any other signal.
                        if (baseView != null) {
                            baseView.SingelSuccess(result);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null) {
                            // The error text gets a three-space "onError" suffix, so the view
                            // receives one string such as "java.net.SocketTimeoutException:
                            // timeout   onError".
                            baseView.SingelError(e.toString() +"   onError");

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Fetches all student details with just the token and follows the same pattern as getSingel,
     * including the "   onError" suffix on failures.
     */
    public void getAll( String token) {
        baseModel.getAll( token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllStudentDetailResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AllStudentDetailResult result) {
                        if (baseView != null) {
                            baseView.AllSuccess(result);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null) {
                            baseView.AllError(e.toString() +"   onError");

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uploads a picture through the model's postPicture. Success delivers a PostAudioEntity to
     * PictureSuccess, and failures go to PictureError with the "   onError" suffix.
     */
    public void postPictureBean(String token, RequestBody requestBody, MultipartBody.Part file) {
            baseModel.postPicture(token, requestBody, file)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<PostAudioEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(PostAudioEntity entity) {
                            if (baseView != null) {
                                baseView.PictureSuccess(entity);

                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (baseView != null) {
                                baseView.PictureError(e.toString() +"   onError");

                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
    }

    public void login(String username, String password, String studentId, String facilityModelNumber, String facilityVersion) {
        baseModel.Login(username, password,studentId, facilityModelNumber, facilityVersion)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SecondEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // In RxJava 2, onSubscribe runs on the thread that called login, before
                        // subscribeOn moves the request to a new thread. That makes showDialog
                        // fire at once on the caller's thread.
                        if(baseView !=null){
                            baseView.showDialog();
                        }

                    }

                    @Override
                    public void onNext(SecondEntity entity) {
                        if (baseView != null) {
                            // The entity is handed over before hideDialog, so the view handles the
                            // result while the dialog is still showing.
                            baseView.ChangeLoginSuccess(entity);
                            baseView.hideDialog();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null) {
                            // Login errors carry e.toString() alone, without the "   onError"
                            // suffix that getSingel and getAll add.
                            baseView.ChangeLoginError(e.toString());
                            baseView.hideDialog();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Hiding the dialog here as well covers a response that completes without
                        // emitting an item, where neither onNext nor onError would close it.
                        if (baseView != null) {
                            baseView.hideDialog();
                        }
                    }
                });
    }

    /**
     * platform is always "student" for this app. Only version and currentVersion vary per call.
     */
    public void versionUpdate(String version, String currentVersion) {
        // Because the first argument is fixed, callers cannot check another platform through this
        // presenter.
        baseModel.versionUpdate("student", version, currentVersion)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpdateEntity entity) {
                        if (baseView != null) {
                            // The UpdateEntity goes to updateSuccess unchanged; this presenter
                            // does not compare version and currentVersion itself.
                            baseView.updateSuccess(entity);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null) {
                            // As in login, the error text has no suffix.
                            baseView.updateError(e.toString());

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
