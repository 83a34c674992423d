package com.lordenor.studentend.ui.message.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.message.entity.MessageBeanEntity;
import com.lordenor.studentend.ui.message.entity.ReadMessageResult;

import io.reactivex.Observable;

/**
 * Messages of one type, plus marking one message or all messages read.
 */
public interface MessageDetailContract {

    /**
     * Each of the three requests has its own success and error callbacks.
     */
    interface MessageDetailContractIView extends IView {
        void MessageDetailSuccess(MessageBeanEntity detailMessageBean);
        void MessageDetailError(String error);
        void ReadMessageSuccess(ReadMessageResult readMessageResult);
        void ReadMessageError(String error);
        void ReadAllMessageSuccess(ReadMessageResult readMessageResult);
        void ReadAllMessageError(String error);
    }

    /**
     * getDetailMessage takes the type before the user id. readMessage takes the message id before
     * the user id.
     */
    interface MessageDetailContractIModel extends IModel {
        Observable<MessageBeanEntity> getDetailMessage(String messageType, String userId);
        Observable<ReadMessageResult> readMessage(String messageId,String userId);
        Observable<ReadMessageResult> readAllMessage(String userId);
    }
}
