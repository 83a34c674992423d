package com.lordenor.studentend.ui.learn.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.learn.contract.LearnContract;
import com.lordenor.studentend.ui.learn.entity.LearnEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model for the report list. Both overloads pass their arguments to Api unchanged.
 */
public class LearnM extends BaseModel implements LearnContract.LearnIModel {

    @Inject
    public LearnM() {
    }

    @Override
    public Observable<LearnEntity> getStuAllAnalysisList(String studentId, String page, String row) {
        return MResponseManager.obtainRetrofit(Api.class).getStuAllAnalysisList(studentId,page,row);
    }
    @Override
    public Observable<LearnEntity> getStuAllAnalysisList(String studentId, String page, String row,String classId) {
        return MResponseManager.obtainRetrofit(Api.class).getStuAllAnalysisList(studentId,page,row,classId);
    }
}
