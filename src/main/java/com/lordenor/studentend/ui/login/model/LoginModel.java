/*
 * Supplies the login screen's network requests. Each method obtains the Api client from
 * MResponseManager and returns that client's Observable unchanged, leaving threading and
 * subscription to the caller, such as LoginPresenter. No state is kept between calls.
 */
package com.lordenor.studentend.ui.login.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.login.contract.LoginContract;
import com.lordenor.studentend.ui.login.entity.FirstEntity;
import com.lordenor.studentend.ui.login.entity.SecondEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

public class LoginModel extends BaseModel implements LoginContract.LoginIModel {

    @Inject
    public LoginModel() {
    }


    @Override
    public Observable<FirstEntity> getAllStudent(String account, String password, String loginType, String equType, String verificationCode) {
        // MResponseManager is asked for the Api client on every call. Arguments go to
        // getStudentList in the order the method declares them, so reordering parameters here
        // would send values to the wrong fields.
        return MResponseManager.obtainRetrofit(Api.class)
                .getStudentList(account, password, loginType, equType, verificationCode);
    }

    @Override
    public Observable<SecondEntity> Login(String account, String password, String studentId, String facilityModelNumber, String facilityVersion) {
        // The same pass-through as getAllStudent, with the result typed as SecondEntity.
        return MResponseManager.obtainRetrofit(Api.class)
                .login(account,password, studentId, facilityModelNumber,facilityVersion);
    }
}
