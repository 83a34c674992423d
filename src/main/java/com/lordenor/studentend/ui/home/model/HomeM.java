/*
 * Supplies the home screen's network requests. Each method obtains the Api service through
 * MResponseManager.obtainRetrofit and returns the Observable it produces, with every argument
 * forwarded unchanged. Nothing here subscribes or picks a thread; the caller does both, and HomeP
 * runs the Observable on a new thread and observes it on the Android main thread.
 */
package com.lordenor.studentend.ui.home.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.home.contract.HomeContract;
import com.lordenor.studentend.ui.home.entity.SingelStudentResult;
import com.lordenor.studentend.ui.home.entity.SubjectEntity;
import com.lordenor.studentend.ui.home.entity.TaskEntity;
import com.lordenor.studentend.ui.learn.entity.HistoryClassEntity;
import com.lordenor.studentend.ui.message.entity.CountResult;

import io.reactivex.Observable;

import javax.inject.Inject;

public class HomeM extends BaseModel implements HomeContract.HomeIModel {

    @Inject
    public HomeM() {
    }

    @Override
    public Observable<SingelStudentResult> getSingle(String token) {
        // obtainRetrofit is called on every request; this class keeps no service field of its own.
        return MResponseManager.obtainRetrofit(Api.class).getSingelStudent(token);
    }

    @Override
    public Observable<HistoryClassEntity> getClassListForApp(String token, String pageNo, String pageSize, String type) {
        // pageNo and pageSize go through as strings, unchanged; no paging arithmetic or validation
        // happens here.
        return MResponseManager.obtainRetrofit(Api.class).getClassListForApp(token, pageNo, pageSize, type);
    }

    @Override
    public Observable<SubjectEntity> getSubject(String token) {
        // The contract's getSubject maps to the Api method getSubjectId.
        return MResponseManager.obtainRetrofit(Api.class).getSubjectId(token);
    }

    @Override
    public Observable<TaskEntity> getTask(String token, String subjectId) {
        // getTask maps to the Api method getMyMissionMap, and subjectId is sent exactly as given.
        return MResponseManager.obtainRetrofit(Api.class).getMyMissionMap(token, subjectId);
    }

    @Override
    public Observable<CountResult> getCount(String token) {
        // The count comes from the Api method getMessageCount.
        return MResponseManager.obtainRetrofit(Api.class).getMessageCount(token);
    }
}
