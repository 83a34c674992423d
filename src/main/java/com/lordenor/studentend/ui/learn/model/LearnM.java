/*
 * Model for the report lists. Both overloads fetch through the Api Retrofit service obtained from
 * MResponseManager and return its Observable unchanged. The overload with classId forwards that
 * extra argument.
 */
package com.lordenor.studentend.ui.learn.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.learn.contract.LearnContract;
import com.lordenor.studentend.ui.learn.entity.LearnEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

public class LearnM extends BaseModel implements LearnContract.LearnIModel {

    @Inject
    public LearnM() {
    }

    @Override
    public Observable<LearnEntity> getStuAllAnalysisList(String token, String page, String pageSize) {
        return MResponseManager.obtainRetrofit(Api.class).getStuAllAnalysisList(token,page,pageSize);
    }
    /**
     * Java picks this overload by its four string arguments, so swapping classId and page would
     * still compile but send the wrong values.
     */
    @Override
    public Observable<LearnEntity> getStuAllAnalysisList(String token, String classId, String page,String pageSize) {
        return MResponseManager.obtainRetrofit(Api.class).getStuAllAnalysisList(token,classId,page,pageSize);
    }
}
