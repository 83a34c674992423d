package com.lordenor.studentend.ui.myclass.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.myclass.contract.EndClassContract;
import com.lordenor.studentend.ui.myclass.entity.EndClassEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Injectable model for the finished-lesson list.
 */
public class EndClassM extends BaseModel implements EndClassContract.EndClassIModel{
    @Inject
    public EndClassM(){

    }

    /**
     * The interface names these parameters token and classId. Only their position matters, and
     * both pass through unchanged.
     */
    @Override
    public Observable<EndClassEntity> getEndClassList(String token, String classId) {
        return MResponseManager.obtainRetrofit(Api.class).getEndClassList(token,classId);
    }
}
