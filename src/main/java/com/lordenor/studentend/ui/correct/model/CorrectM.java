/*
 * Model for the subject lookup on the correction screen. getSubject forwards the token to the Api
 * instance from MResponseManager and returns that Observable as is, and CorrectP adds the
 * scheduling and the subscription.
 */
package com.lordenor.studentend.ui.correct.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.correct.contract.CorrectContract;
import com.lordenor.studentend.ui.home.entity.SubjectEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CorrectM extends BaseModel implements CorrectContract.CorrectIModel {

    @Inject
    public CorrectM(){

    }

    /**
     * The token goes to getSubjectId unchanged; null or empty values are not checked here.
     */
    @Override
    public Observable<SubjectEntity> getSubject(String token) {
        return MResponseManager.obtainRetrofit(Api.class).getSubjectId(token);
    }
}
