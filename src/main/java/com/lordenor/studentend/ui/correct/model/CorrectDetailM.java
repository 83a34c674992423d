/*
 * Model for the correction-detail screen. It passes a token and a correction id to the Api
 * instance it gets from MResponseManager and returns the resulting Observable without subscribing,
 * so threading and delivery are left to the presenter.
 */
package com.lordenor.studentend.ui.correct.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.correct.contract.CorrectDetailContract;
import com.lordenor.studentend.ui.correct.entity.CorrectDetailEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CorrectDetailM extends BaseModel implements CorrectDetailContract.CorrectDetailIModel {

    @Inject
    public CorrectDetailM(){

    }

    @Override
    public Observable<CorrectDetailEntity> getCorrectDetail(String token, String correctId) {
        return MResponseManager.obtainRetrofit(Api.class).getCorrectDetail(token,correctId);
    }
}
