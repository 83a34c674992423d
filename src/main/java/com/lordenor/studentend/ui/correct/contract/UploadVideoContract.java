/*
 * MVP pair for submitting a correction video: the model uploads the file as a multipart part with
 * a description body and records a correction detail from correctId, videoUrl and correctState.
 * The view receives success or an error message for each of the two calls separately.
 */
package com.lordenor.studentend.ui.correct.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.correct.entity.UploadEntity;
import com.lordenor.studentend.ui.my.entity.PostAudioEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface UploadVideoContract {
    interface UploadIModel extends IModel {
        Observable<PostAudioEntity> postVideo(String token, RequestBody description, MultipartBody.Part parts);
        Observable<UploadEntity> addCorrectDetail(String token, String correctId, String videoUrl, String correctState);

    }

    interface UploadIView extends IView {
        void postVideoSuccess(PostAudioEntity entity);
        void postVideoError(String msg);
        void addCorrectDetailSuccess(UploadEntity entity);
        void addCorrectDetailError(String msg);

    }
}
