/*
 * Implements the class-list model by passing each call straight to the matching Api method
 * obtained from MResponseManager. Nothing is cached, filtered or transformed here. The @Inject
 * constructor lets the injector create the model without arguments.
 */
package com.lordenor.studentend.ui.myclass.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.myclass.contract.ClassContract;
import com.lordenor.studentend.ui.myclass.entity.ClassListEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ClassModel extends BaseModel implements ClassContract.ClassIModel{

    @Inject
    public ClassModel(){

    }

    /**
     * Both strings are forwarded in the order received, so the caller's first argument reaches
     * the API first.
     */
    @Override
    public Observable<ClassListEntity> getToDoLessonForAll(String token, String classId) {
        return MResponseManager.obtainRetrofit(Api.class).getToDoLessonForAll(token,classId);
    }

    /**
     * Same shape as getToDoLessonForAll, but calls getToDoneLessonListForAll on Api instead.
     */
    @Override
    public Observable<ClassListEntity> getToDoneLessonListForAll(String token, String classId) {
        return MResponseManager.obtainRetrofit(Api.class).getToDoneLessonListForAll(token,classId);
    }
}
