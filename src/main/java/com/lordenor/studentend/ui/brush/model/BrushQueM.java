/*
 * Fetches a chapter list through the shared Retrofit-backed Api, passing the token and the four
 * filter ids straight to the endpoint.
 */
package com.lordenor.studentend.ui.brush.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.brush.contract.BrushQueC;
import com.lordenor.studentend.ui.brush.entity.BrushQueEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

public class BrushQueM extends BaseModel implements BrushQueC.BrushQueIModel {

    /**
     * The empty injectable constructor lets the dependency graph build this model with no
     * arguments.
     */
    @Inject
    public BrushQueM() {

    }

    /**
     * The arguments are matched only by position. They go to the Api in the same order they
     * arrive.
     */
    @Override
    public Observable<BrushQueEntity> getChapterList(String token,
                                                     String subjectId,
                                                     String gradeTypeId,
                                                     String gradeId,
                                                     String versionTypeId) {
        // Every parameter is a String, so swapping two ids still compiles and only shows up as
        // wrong results. Callers must keep the order token, subject, grade type, grade, version
        // type.
        return MResponseManager.obtainRetrofit(Api.class).getChapterList(
                token, subjectId, gradeTypeId, gradeId, versionTypeId);
    }
}
