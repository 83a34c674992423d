package com.lordenor.studentend.ui.login.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.login.contract.MessageLoginContract;
import com.lordenor.studentend.ui.login.entity.FirstEntity;
import com.lordenor.studentend.ui.login.entity.MassgeEntity;
import com.lordenor.studentend.ui.login.entity.SecondEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Carries the same student-list and login calls as LoginModel, plus the message-code request.
 * Every method only forwards to the Api service.
 */
public class MessageLoginModel extends BaseModel implements MessageLoginContract.MessageLoginIModel {

    @Inject
    public MessageLoginModel(){

    }
    @Override
    public Observable<FirstEntity> getAllStudent(String account, String password, String loginType, String equType, String verificationCode) {
        return MResponseManager.obtainRetrofit(Api.class)
                .getStudentList(account,password,loginType,equType,verificationCode);
    }

    @Override
    public Observable<SecondEntity> Login(String account, String password, String studentId, String facilityModelNumber, String facilityVersion) {
        // Arguments are matched by position, so this order must match the Api login parameters.
        // The facilityVersion value is passed through unchanged.
        return MResponseManager.obtainRetrofit(Api.class)
                .login(account,password,studentId,facilityModelNumber,facilityVersion);
    }

    @Override
    public Observable<MassgeEntity> MessageCode(String account, String equType) {
        // Requests a message code for the given account and device type.
        return MResponseManager.obtainRetrofit(Api.class)
                .MessageCode(account,equType);
    }
}
