package com.lordenor.studentend.ui.my.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.login.entity.UserDetailsEntity;
import com.lordenor.studentend.ui.my.contract.PasswordContract;
import com.lordenor.studentend.ui.my.entity.ChangePasswordResult;

import io.reactivex.Observable;

import javax.inject.Inject;

public class PasswordModel extends BaseModel implements PasswordContract.PasswordIModel{

    @Inject
    public PasswordModel(){}
    /**
     * The order is newPasswor, confirmPassword, oldPassword, all Strings. Reordering still
     * compiles but sends each value under the wrong field.
     */
    @Override
    public Observable<ChangePasswordResult> changePassword(String token, String newPasswor,
                                                           String confirmPassword, String oldPassword) {
        return MResponseManager
                .obtainRetrofit(Api.class)
                .changePassword(token, newPasswor, confirmPassword, oldPassword);
    }

    /**
     * Unlike changePassword, confirmPassword comes before newPassword here, and userId with
     * typeCode replace the token.
     */
    @Override
    public Observable<UserDetailsEntity> editPasForFirstLogin(String userId, String typeCode,
                                                              String confirmPassword, String newPassword) {
        return MResponseManager
                .obtainRetrofit(Api.class)
                .editPasForFirstLogin(userId, typeCode, confirmPassword, newPassword);
    }
}
