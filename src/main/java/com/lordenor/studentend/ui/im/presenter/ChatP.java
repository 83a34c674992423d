/*
 * Drives chat uploads: each method subscribes to the matching model Observable, runs the request
 * on a new thread and delivers the outcome to the view on the Android main thread. A result goes
 * to the view's success callback as a PostAudioEntity, and a failure goes to its error callback as
 * the Throwable's toString text. Either callback is skipped when baseView is null at that moment.
 */
package com.lordenor.studentend.ui.im.presenter;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.im.contract.ChatContract;
import com.lordenor.studentend.ui.my.entity.PostAudioEntity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChatP extends BasePresenter<ChatContract.ChatIView, ChatContract.ChatIModel> {
    @Inject
    public ChatP(ChatContract.ChatIView baseView, ChatContract.ChatIModel baseModel) {
        super(baseView, baseModel);
    }


    /**
     * Starts the picture upload at once and returns nothing, so the caller learns the outcome only
     * through PictureSuccess or PictureError.
     */
    public void postPicture(String token, RequestBody request, MultipartBody.Part part) {
        baseModel.postPicture(token,request,part).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<PostAudioEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostAudioEntity mAudioEntity) {
                        if (baseView != null) {
                            baseView.PictureSuccess(mAudioEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null) {
                            // Only the string form of the error reaches the view; the Throwable
                            // itself, with its stack, is not passed on.
                            baseView.PictureError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Same flow as postPicture, reporting through PostAudioSuccess and PostAudioError instead.
     */
    public void postAudio(String token, RequestBody request, MultipartBody.Part part) {
        baseModel.postAudio(token,request,part).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<PostAudioEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostAudioEntity mAudioEntity) {
                        if (baseView != null) {
                            baseView.PostAudioSuccess(mAudioEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null) {
                            baseView.PostAudioError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
