package com.lordenor.studentend.ui.learn.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.learn.contract.LearnContract;
import com.lordenor.studentend.ui.learn.entity.LearnThreeWebEntity;
import com.lordenor.studentend.ui.learn.entity.LearnTwoWebEntity;
import com.lordenor.studentend.ui.learn.entity.LearnWebEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model for the three web report requests. Each method only passes its arguments to Api in the
 * same order.
 */
public class LeaenWebM extends BaseModel implements LearnContract.LearnWebIModel {

    @Inject
    public LeaenWebM() {
    }
    @Override
    public Observable<LearnWebEntity> getStuClassSynthesizeAnalysis(String studentId, String classId, String semesterId,Boolean isLastClass) {
        // Only this request sends isLastClass as a Boolean, and it takes no isCurrent.
        return MResponseManager.obtainRetrofit(Api.class).getStuClassSynthesizeAnalysis(studentId,classId,semesterId,isLastClass);
    }

    @Override
    public Observable<LearnTwoWebEntity> getStuAnalysis(String studentId, String classId, String semesterId,String isLastClass,String isCurrent) {
        return MResponseManager.obtainRetrofit(Api.class).getStuAnalysis(studentId,classId,semesterId,isLastClass,isCurrent);
    }

    @Override
    public Observable<LearnThreeWebEntity> getReadPaperStuAnalysis(String studentId, String classId, String semesterId,String isLastClass,String isCurrent) {
        // The returned Observable is cold, so each subscription sends a new call.
        return MResponseManager.obtainRetrofit(Api.class).getReadPaperStuAnalysis(studentId,classId,semesterId,isLastClass,isCurrent);
    }
}
