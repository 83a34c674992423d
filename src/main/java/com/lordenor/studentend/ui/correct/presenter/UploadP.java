/*
 * Presenter for uploading a correction video and recording it. UploadVideo sends the multipart
 * file through the model and hands the returned PostAudioEntity to the view. addCorrectDetail
 * posts the correction id, video URL and state and hands back an UploadEntity. Both methods run
 * the request on a new thread, deliver results on the Android main thread and turn errors into
 * their toString() text.
 */
package com.lordenor.studentend.ui.correct.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.correct.contract.UploadVideoContract;
import com.lordenor.studentend.ui.correct.entity.UploadEntity;
import com.lordenor.studentend.ui.my.entity.PostAudioEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadP extends BasePresenter<UploadVideoContract.UploadIView, UploadVideoContract.UploadIModel> {

    @Inject
    public UploadP(UploadVideoContract.UploadIView view, UploadVideoContract.UploadIModel model) {
        super(view, model);
    }

    /**
     * The token becomes the model's header argument. The request body and file part are passed on
     * untouched, so building them with the right content is up to the caller.
     */
    public void UploadVideo(String token, RequestBody requestBody, MultipartBody.Part part){
        baseModel.postVideo(token,requestBody,part)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostAudioEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostAudioEntity postAudioEntity) {
                        if (baseView != null) {
                            baseView.postVideoSuccess(postAudioEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.toString() gives the class name followed by the message, if
                        // any, so the view receives text rather than the exception object.
                        if (baseView != null) {
                            baseView.postVideoError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The four strings reach the model in the order given. correctState travels as text and is not
     * validated here.
     */
    public void addCorrectDetail(String token,
                                 String correctId,
                                 String videoUrl,
                                 String correctState){
        baseModel.addCorrectDetail(token,correctId,videoUrl,correctState)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UploadEntity uploadEntity) {
                        baseView.addCorrectDetailSuccess(uploadEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseView.addCorrectDetailError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
