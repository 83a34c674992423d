/*
 * Model for the video upload flow, with two network calls. postVideo sends a request body and a
 * multipart file part through the file Api instance from MResponseManager. addCorrectDetail
 * records a correction entry with a video URL through the ordinary Api instance. Neither method
 * subscribes; each returns its Observable unchanged.
 */
package com.lordenor.studentend.ui.correct.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.correct.contract.UploadVideoContract;
import com.lordenor.studentend.ui.correct.entity.UploadEntity;
import com.lordenor.studentend.ui.my.entity.PostAudioEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadM extends BaseModel implements UploadVideoContract.UploadIModel {

    @Inject
    public UploadM(){

    }

    @Override
    public Observable<PostAudioEntity> postVideo(String header, RequestBody requestBody, MultipartBody.Part part) {
        // Whatever the caller passes as header lands in the first Api parameter. UploadP fills it
        // with the user's token.
        return MResponseManager.obtainFileRetrofit(Api.class).postVideo(header, requestBody, part);
    }

    @Override
    public Observable<UploadEntity> addCorrectDetail(String token,
                                                     String correctId,
                                                     String videoUrl,
                                                     String correctState) {
        // The four strings are forwarded in their declared order. None of them, correctState
        // included, is checked or converted here.
        return MResponseManager.obtainRetrofit(Api.class).addCorrectDetail(token,correctId,videoUrl,correctState);
    }
}
