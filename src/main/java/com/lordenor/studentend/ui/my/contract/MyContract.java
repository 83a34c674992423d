/*
 * Declares the MVP contract for the personal-info screen. The model side exposes five Observable
 * requests: single student detail, all details, picture upload, login and version check. The view
 * side has one success and one error callback for each request, and each success callback takes
 * the same result type that its request emits.
 */
package com.lordenor.studentend.ui.my.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.home.entity.SingelStudentResult;
import com.lordenor.studentend.ui.login.entity.SecondEntity;
import com.lordenor.studentend.ui.login.entity.UpdateEntity;
import com.lordenor.studentend.ui.my.entity.AllStudentDetailResult;
import com.lordenor.studentend.ui.my.entity.PostAudioEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface MyContract {
    interface MyContractIView extends IView {
        void SingelSuccess(SingelStudentResult singelStudentResult);//学员详情
        void SingelError(String msg);

        void AllSuccess(AllStudentDetailResult allStudentDetailResult);//所有详情
        void AllError(String msg);

        void PictureSuccess(PostAudioEntity postAudioEntity);//图片
        void PictureError(String msg);

        void ChangeLoginSuccess(SecondEntity secondEntity);//自动登陆
        void ChangeLoginError(String msg);

        void updateSuccess(UpdateEntity updateEntity);//版本更新
        void updateError(String msg);
    }

    interface MyContractIModel extends IModel {
        Observable<SingelStudentResult> getSingel(String token);
        Observable<AllStudentDetailResult> getAll(String token);//所有详情
        /**
         * The picture goes out as multipart data, a RequestBody plus one file Part, with the token
         * passed alongside.
         */
        Observable<PostAudioEntity> postPicture(String token, RequestBody requestBody, MultipartBody.Part part);//图片
        /**
         * Sends credentials together with device model and version strings. Its SecondEntity
         * result matches ChangeLoginSuccess.
         */
        Observable<SecondEntity> Login(String username, String password, String studentId, String facilityModelNumber, String facilityVersion);//登陆
        /**
         * Takes both version and currentVersion, and its UpdateEntity goes to updateSuccess.
         */
        Observable<UpdateEntity> versionUpdate(String platform, String version, String currentVersion);//版本更新
    }
}
