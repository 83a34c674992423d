/*
 * MVP contract for the per-type message list. The model exposes three Observables: one loads the
 * messages of a given type, one marks a single message read and one covers readAllMessage. The
 * view has a success and an error callback for each of them.
 */
package com.lordenor.studentend.ui.message.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.message.entity.MessageBeanEntity;
import com.lordenor.studentend.ui.message.entity.ReadMessageResult;

import io.reactivex.Observable;

public interface MessageDetailContract {

    interface MessageDetailContractIView extends IView {
        void MessageDetailSuccess(MessageBeanEntity detailMessageBean);
        void MessageDetailError(String error);
        /**
         * Both read calls report through ReadMessageResult, whose data field is a boolean.
         */
        void ReadMessageSuccess(ReadMessageResult readMessageResult);
        void ReadMessageError(String error);
        void ReadAllMessageSuccess(ReadMessageResult readMessageResult);
        void ReadAllMessageError(String error);
    }

    /**
     * getDetailMessage takes the token before the type. readMessage takes the token before the
     * message id.
     */
    interface MessageDetailContractIModel extends IModel {
        Observable<MessageBeanEntity> getDetailMessage(String token, String messageType);
        Observable<ReadMessageResult> readMessage(String token,String messageId);
        Observable<ReadMessageResult> readAllMessage(String token);
    }
}
