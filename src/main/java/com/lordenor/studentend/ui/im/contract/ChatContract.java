/*
 * Declares the MVP contract for chat uploads: the model posts a picture or a voice file as a
 * multipart part with a description and token, and the view receives the parsed PostAudioEntity or
 * an error message for each kind.
 */
package com.lordenor.studentend.ui.im.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.my.entity.PostAudioEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ChatContract {
    /**
     * Both uploads return the same entity type.
     */
    interface ChatIModel extends IModel {
        //上传图片
        Observable<PostAudioEntity> postPicture(String token, RequestBody description, MultipartBody.Part file);

        //上传语音
        Observable<PostAudioEntity> postAudio(String token, RequestBody description, MultipartBody.Part file);
    }

    interface ChatIView extends IView {

        void PictureSuccess(PostAudioEntity entity);

        void PictureError(String msg);

        void PostAudioSuccess(PostAudioEntity entity);

        void PostAudioError(String msg);
    }
}
