/*
 * Injectable, stateless model for class history. It turns the contract call into a Retrofit
 * request through MResponseManager and hands back the Observable unchanged.
 */
package com.lordenor.studentend.ui.learn.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.learn.contract.HistoryClassContract;
import com.lordenor.studentend.ui.learn.entity.HistoryClassEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ClassM extends BaseModel implements HistoryClassContract.HistoryClassIModel {

    @Inject
    public ClassM() {
    }

    @Override
    public Observable<HistoryClassEntity> getClassListForApp(String token, String page, String pageSize, String type) {
        // Arguments go to the request in the order received. With Retrofit's RxJava adapter,
        // nothing is sent until the returned Observable is subscribed.
        return MResponseManager.obtainRetrofit(Api.class).getClassListForApp(token,page,pageSize,type);
    }
}
