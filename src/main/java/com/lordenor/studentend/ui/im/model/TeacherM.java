package com.lordenor.studentend.ui.im.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.im.contract.TeacherContract;
import com.lordenor.studentend.ui.im.entity.TeacherEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Fetches the teacher list through the regular Retrofit client, not the file client, passing token
 * and stuId unchanged.
 */
public class TeacherM extends BaseModel implements TeacherContract.TeacherIModel {

    @Inject
    public TeacherM() {

    }

    @Override
    public Observable<TeacherEntity> getTeacherList(String token, String stuId) {
        return MResponseManager.obtainRetrofit(Api.class).getTeacherList(token,stuId);
    }
}
