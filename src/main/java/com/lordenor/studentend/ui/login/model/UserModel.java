/*
 * Wraps two Api calls that both yield UserDetailsEntity. verification sends a mobile number, and
 * register_user sends a username, a check code and two password fields. Each returns the Api
 * Observable directly for a caller to subscribe to.
 */
package com.lordenor.studentend.ui.login.model;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.lib_core.Mvp.Model.BaseModel;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.login.contract.UserContract;
import com.lordenor.studentend.ui.login.entity.UserDetailsEntity;

import io.reactivex.Observable;

public class UserModel extends BaseModel implements UserContract.UserDetailsIModel {
    @Override
    public Observable<UserDetailsEntity> verification(String mobile) {
        // Sends the mobile number to the editPCode endpoint.
        return MResponseManager.obtainRetrofit(Api.class)
                .editPCode(mobile);
    }

    @Override
    public Observable<UserDetailsEntity> register_user(String username, String check_code, String password, String confirm_password) {
        // Arguments go to editPas in their declared order. The two password values are passed
        // separately, and this method does not compare them.
        return MResponseManager.obtainRetrofit(Api.class)
                .editPas(username,check_code,password,confirm_password);
    }
}
