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
    public Observable<FirstEntity> getAllStudent(String tmsParentUserName, String kind, String purpose, String appType, String tmsTenant) {
        return MResponseManager.obtainRetrofit(Api.class)
                .getStudentList(tmsParentUserName,kind,purpose,appType,tmsTenant);
    }

    @Override
    public Observable<SecondEntity> Login(String appType, String tmsTenant, String tmsStudentUserName, String tmsStudentImei, String psw) {
        // Arguments are matched by position, so this order must match the Api login parameters.
        // The psw value is passed through unchanged.
        return MResponseManager.obtainRetrofit(Api.class)
                .login(appType,tmsTenant,tmsStudentUserName,tmsStudentImei,psw);
    }

    @Override
    public Observable<MassgeEntity> MessageCode(String tmsTenant, String tms_parent_user_name) {
        // Requests a message code for the given tenant and parent user name.
        return MResponseManager.obtainRetrofit(Api.class)
                .MessageCode(tmsTenant,tms_parent_user_name);
    }
}
