/*
 * Gives the "my" screen its network calls: every method fetches the Api service from
 * MResponseManager and returns that service's Observable without changing the arguments or the
 * response. The calls cover one student's record, all student details, a head picture upload, a
 * login with device model and version, and the update check. MyModel declares no fields of its
 * own, and threading is left to whichever presenter subscribes.
 */
package com.lordenor.studentend.ui.my.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.home.entity.SingelStudentResult;
import com.lordenor.studentend.ui.login.entity.SecondEntity;
import com.lordenor.studentend.ui.login.entity.UpdateEntity;
import com.lordenor.studentend.ui.my.contract.MyContract;
import com.lordenor.studentend.ui.my.entity.AllStudentDetailResult;
import com.lordenor.studentend.ui.my.entity.PostAudioEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyModel extends BaseModel implements  MyContract.MyContractIModel {

    @Inject
    public MyModel(){}

    @Override
    public Observable<SingelStudentResult> getSingel(String accessToken) {
        // The access token is the sole input, and the returned Observable carries the
        // SingelStudentResult as Api.getSingelStudent produces it.
        return MResponseManager
                .obtainRetrofit(Api.class)
                .getSingelStudent(accessToken);
    }

    @Override
    public Observable<AllStudentDetailResult> getAll( String token) {
        return MResponseManager
                .obtainRetrofit(Api.class)
                .getAllStudent(token);
    }

    @Override
    public Observable<PostAudioEntity> postPicture(String token, RequestBody requestBody,MultipartBody.Part file) {
        return MResponseManager
                .obtainRetrofit(Api.class)
                .changeHead(token,file);
    }


    @Override
    public Observable<SecondEntity> Login(String username, String password, String studentId, String facilityModelNumber, String facilityVersion) {
        // The five Strings must stay in the order Api.login expects: username, password,
        // studentId, then device model number and device version. Swapping two of them still
        // compiles.
        return MResponseManager
                .obtainRetrofit(Api.class)
                .login(username, password, studentId, facilityModelNumber, facilityVersion);
    }


    /**
     * platform comes first here. MyPresenter fixes it to "student" and passes only version and
     * currentVersion.
     */
    @Override
    public Observable<UpdateEntity> versionUpdate( String platform, String version, String currentVersion) {
        return MResponseManager
                .obtainRetrofit(Api.class)
                .versionUpdate(platform,  version, currentVersion);
    }


}
