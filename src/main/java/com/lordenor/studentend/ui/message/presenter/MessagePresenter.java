/*
 * Presenter for the message overview screen. getMessage and readAllMessage each take the model's
 * Observable, subscribe on a new thread, observe on the Android main thread and forward the result
 * or error to the view's matching callback. The view and model reach BasePresenter through the
 * injected constructor, and nothing is stored between calls.
 */
package com.lordenor.studentend.ui.message.presenter;

import android.util.Log;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.message.contract.MessageContract;
import com.lordenor.studentend.ui.message.entity.FirstMessageEntity;
import com.lordenor.studentend.ui.message.entity.ReadMessageResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MessagePresenter extends BasePresenter<MessageContract.MessageContractIView, MessageContract.MessageContractIModel> {

    @Inject
    public MessagePresenter(MessageContract.MessageContractIView baseView, MessageContract.MessageContractIModel baseModel) {
        super(baseView, baseModel);
    }

    public void getMessage(String token){
        // The request starts when subscribe is called on this line, and the overview is delivered
        // to MessageSuccess on the main thread.
        baseModel.getMessage(token).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FirstMessageEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FirstMessageEntity firstMessageEntity) {
                        // baseView may be null when the response arrives, and in that case the
                        // result is dropped.
                        if (baseView != null) {
                            baseView.MessageSuccess(firstMessageEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null) {
                            // The view gets a string rather than the exception: the exception's
                            // toString followed by three spaces and "onError".
                            baseView.MessageError(e.toString() + "   onError");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Completion is only logged under tag SHX.
                        Log.d("SHX","加载消息中心首页完成");
                    }
                });
    }
    public void readAllMessage(String token){
        // Mirrors getMessage but reports to ReadAllMessageSuccess or ReadAllMessageError. Checking
        // the response's boolean data is left to the view.
        baseModel.readAllMessage(token).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReadMessageResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReadMessageResult readMessageResult) {
                        if (baseView != null) {
                            baseView.ReadAllMessageSuccess(readMessageResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null) {
                            baseView.ReadAllMessageError(e.toString() + "   onError");
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.d("SHX", "全部消息已读成功");
                    }
                });
    }
}
