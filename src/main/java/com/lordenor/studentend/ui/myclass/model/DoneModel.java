/*
 * Implements DoneIModel by delegating each call to Api through MResponseManager, without changing
 * arguments or results.
 */
package com.lordenor.studentend.ui.myclass.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.myclass.contract.DoneContract;
import com.lordenor.studentend.ui.myclass.entity.CourseEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

public class DoneModel extends BaseModel implements DoneContract.DoneIModel{
    @Inject
    public DoneModel(){

    }

    /**
     * Maps to Api's findFileByCourse, a different name from this method, so search Api for
     * findFileByCourse when tracing this request. The order token, courseId, fileType is kept.
     */
    @Override
    public Observable<CourseEntity> getCourseDetail(String token, String courseId, String fileType) {
        return MResponseManager.obtainRetrofit(Api.class).findFileByCourse(token,courseId,fileType);
    }

    @Override
    public Observable<CourseEntity> getPaperByLessonId(String token, String lessonId) {
        return MResponseManager.obtainRetrofit(Api.class).getPaperByLessonId(token,lessonId);
    }
}
