/*
 * Model for the message overview screen. getMessage wraps the Api getFirstMessage call and
 * readAllMessage wraps DealAllMessage, each on an Api service fetched from MResponseManager at
 * call time.
 */
package com.lordenor.studentend.ui.message.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.message.contract.MessageContract;
import com.lordenor.studentend.ui.message.entity.FirstMessageEntity;
import com.lordenor.studentend.ui.message.entity.ReadMessageResult;

import io.reactivex.Observable;

import javax.inject.Inject;

public class MessageModel extends BaseModel implements MessageContract.MessageContractIModel {
    @Inject
    public MessageModel(){}


    @Override
    public Observable<FirstMessageEntity> getMessage(String token) {
        return MResponseManager.obtainRetrofit(Api.class).getFirstMessage(token);
    }

    @Override
    public Observable<ReadMessageResult> readAllMessage(String token) {
        // Uses the same DealAllMessage call as MessageDetailModel.readAllMessage.
        return MResponseManager.obtainRetrofit(Api.class).DealAllMessage(token);
    }
}
