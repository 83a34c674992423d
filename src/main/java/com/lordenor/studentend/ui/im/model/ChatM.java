/*
 * Supplies the chat screen's uploads: postPicture and postAudio both pass the token, description
 * part and file part unchanged to the postVideo endpoint of the file Retrofit client and return
 * its Observable for the presenter to subscribe to.
 */
package com.lordenor.studentend.ui.im.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.im.contract.ChatContract;
import com.lordenor.studentend.ui.my.entity.PostAudioEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChatM extends BaseModel implements ChatContract.ChatIModel {

    /**
     * The injectable no-argument constructor lets Dagger build this model without further
     * bindings.
     */
    @Inject
    public ChatM() {
    }

    @Override
    public Observable<PostAudioEntity> postPicture(String token, RequestBody description, MultipartBody.Part file) {
        return MResponseManager.obtainFileRetrofit(Api.class).postVideo(token,description,file);
    }

    @Override
    public Observable<PostAudioEntity> postAudio(String token, RequestBody description, MultipartBody.Part file) {
        return MResponseManager.obtainFileRetrofit(Api.class).postVideo(token,description,file);
    }
}
