package com.lordenor.studentend.ui.message.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.message.contract.MessageDetailContract;
import com.lordenor.studentend.ui.message.entity.MessageBeanEntity;
import com.lordenor.studentend.ui.message.entity.ReadMessageResult;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Each call builds the Api service through MResponseManager and returns its Observable. Nothing is
 * subscribed here, so threading is decided by the caller.
 */
public class MessageDetailModel extends BaseModel implements MessageDetailContract.MessageDetailContractIModel {
    @Inject
    public MessageDetailModel(){}

    @Override
    public Observable<MessageBeanEntity> getDetailMessage(String messageType, String userId) {
        return MResponseManager.obtainRetrofit(Api.class).getMessageByType(messageType,userId);
    }

    @Override
    public Observable<ReadMessageResult> readMessage(String messageId, String userId) {
        return MResponseManager.obtainRetrofit(Api.class).DealSingleMessage(messageId,userId);
    }

    @Override
    public Observable<ReadMessageResult> readAllMessage(String userId) {
        return MResponseManager.obtainRetrofit(Api.class).DealAllMessage(userId);
    }
}
