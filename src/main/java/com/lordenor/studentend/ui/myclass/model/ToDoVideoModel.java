/*
 * Implements the video-page model with three pass-through calls to Api obtained from
 * MResponseManager, returning each Observable unchanged. No state is kept between calls.
 */
package com.lordenor.studentend.ui.myclass.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.myclass.contract.ToDoVideoContract;
import com.lordenor.studentend.ui.myclass.entity.PageIdEntity;
import com.lordenor.studentend.ui.myclass.entity.SendStateEntity;
import com.lordenor.studentend.ui.myclass.entity.VideoEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model 对象
 */

public class ToDoVideoModel extends BaseModel implements ToDoVideoContract.ToDoVideoIModel{


    @Inject
    public ToDoVideoModel(){

    }

    /**
     * Delegates to Api's getClassVideo, a different name from this method, passing token then
     * lessonId.
     */
    @Override
    public Observable<VideoEntity> getToDoVideo(String token, String lessonId) {
        return MResponseManager.obtainRetrofit(Api.class).getClassVideo(token,lessonId);
    }

    @Override
    public Observable<PageIdEntity> getPageId(String token, String lessonId) {
        return MResponseManager.obtainRetrofit(Api.class).getPageId(token,lessonId);
    }

    /**
     * Because all four parameters are Strings, swapping two of them at a call site still compiles,
     * so argument order must be checked by hand.
     */
    @Override
    public Observable<SendStateEntity> getSendState(String token, String classId, String lessonId, String paperId) {
        return MResponseManager.obtainRetrofit(Api.class).getSendState(token,classId,lessonId,paperId);
    }
}
