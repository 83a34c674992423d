/*
 * MVP contract for the message overview screen. The view gets a success and an error callback for
 * loading the overview and for readAllMessage, and the model returns one Observable per call.
 */
package com.lordenor.studentend.ui.message.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.message.entity.FirstMessageEntity;
import com.lordenor.studentend.ui.message.entity.ReadMessageResult;

import io.reactivex.Observable;

public interface MessageContract {

    interface MessageContractIView extends IView {
        /**
         * Errors reach the view as text strings, not as exceptions.
         */
        void MessageSuccess(FirstMessageEntity firstMessageEntity);
        void MessageError(String error);
        void ReadAllMessageSuccess(ReadMessageResult readMessageResult);
        void ReadAllMessageError(String error);
    }

    /**
     * Both calls are keyed by the token alone.
     */
    interface MessageContractIModel extends IModel {
        Observable<FirstMessageEntity> getMessage(String token);
        Observable<ReadMessageResult> readAllMessage(String token);
    }
}
