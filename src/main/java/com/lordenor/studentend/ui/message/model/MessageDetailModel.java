/*
 * Model for the per-type message screen. Each method gets an Api service from MResponseManager and
 * returns the matching call's Observable unchanged, leaving threading to the caller. No state is
 * kept between calls, so the empty injectable constructor is all Dagger needs.
 */
package com.lordenor.studentend.ui.message.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.message.contract.MessageDetailContract;
import com.lordenor.studentend.ui.message.entity.MessageBeanEntity;
import com.lordenor.studentend.ui.message.entity.ReadMessageResult;

import io.reactivex.Observable;

import javax.inject.Inject;

public class MessageDetailModel extends BaseModel implements MessageDetailContract.MessageDetailContractIModel {
    @Inject
    public MessageDetailModel(){}

    @Override
    public Observable<MessageBeanEntity> getDetailMessage(String token, String messageType) {
        return MResponseManager.obtainRetrofit(Api.class).getMessageByType(token,messageType);
    }

    @Override
    public Observable<ReadMessageResult> readMessage(String token, String messageId) {
        // Passes the token and the message id to DealSingleMessage in the same order it receives
        // them.
        return MResponseManager.obtainRetrofit(Api.class).DealSingleMessage(token,messageId);
    }

    @Override
    public Observable<ReadMessageResult> readAllMessage(String token) {
        return MResponseManager.obtainRetrofit(Api.class).DealAllMessage(token);
    }
}
