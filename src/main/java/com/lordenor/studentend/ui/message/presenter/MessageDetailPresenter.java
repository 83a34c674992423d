/*
 * Presenter for the per-type message screen. Each public method asks the model for an Observable,
 * subscribes to it on a new thread and delivers the result on the Android main thread to the
 * view's matching success or error callback. The view and model come in through the injected
 * constructor and are handed to BasePresenter, which supplies the baseView and baseModel fields
 * used here. No subscription is kept, so calls run independently and may overlap.
 */
package com.lordenor.studentend.ui.message.presenter;

import android.util.Log;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;
import com.lordenor.studentend.ui.message.contract.MessageDetailContract;
import com.lordenor.studentend.ui.message.entity.MessageBeanEntity;
import com.lordenor.studentend.ui.message.entity.ReadMessageResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MessageDetailPresenter extends BasePresenter<MessageDetailContract.MessageDetailContractIView, MessageDetailContract.MessageDetailContractIModel> {

    @Inject
    public MessageDetailPresenter(MessageDetailContract.MessageDetailContractIView baseView, MessageDetailContract.MessageDetailContractIModel baseModel) {
        super(baseView, baseModel);
    }

    public void getDetailMessage(String token,String messageType){
        // subscribeOn moves the request off the calling thread. observeOn makes the callbacks
        // below run on the main thread, where views may be updated.
        baseModel.getDetailMessage(token,messageType).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageBeanEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MessageBeanEntity messageBean) {
                        // baseView is checked when the result is delivered, because it may be null
                        // by the time the response arrives. A null view drops the result without a
                        // callback.
                        if (baseView != null) {
                            baseView.MessageDetailSuccess(messageBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (baseView != null) {
                            // The view receives the exception's toString plus the suffix "
                            // onError", for example "java.net.SocketTimeoutException: timeout
                            // onError".
                            baseView.MessageDetailError(e.toString() + "   onError");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Completion is only logged under tag SHX, and the view gets no completion
                        // callback.
                        Log.d("SHX","加载消息中心详情完成");
                    }
                });
    }

    /**
     * Marks one message read. The token comes before the message id.
     */
    public void readMessage(String token,String messageId){
        // Same pipeline as getDetailMessage, reporting to ReadMessageSuccess or ReadMessageError.
        baseModel.readMessage(token,messageId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReadMessageResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReadMessageResult readMessageResult) {
                        if(baseView != null){
                            baseView.ReadMessageSuccess(readMessageResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(baseView != null){
                            baseView.ReadMessageError(e.toString() + "   onError");
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.d("SHX", "单条消息已读成功");
                    }
                });
    }

    public void readAllMessage(String token){
        // Same pipeline for readAllMessage. It is the one call this presenter shares with
        // MessagePresenter, and both report to ReadAllMessageSuccess or ReadAllMessageError.
        baseModel.readAllMessage(token).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReadMessageResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReadMessageResult readMessageResult) {
                        if(baseView != null){
                            baseView.ReadAllMessageSuccess(readMessageResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(baseView != null){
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
