/*
 * Sends password changes to the server: both methods fetch the Api service from MResponseManager
 * and return its Observable untouched. changePassword yields a ChangePasswordResult, while
 * editPasForFirstLogin yields a UserDetailsEntity, so the two flows report success with different
 * types.
 */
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
     * The order is oldPassword, newPassword, confirmPassword, all Strings. Reordering still
     * compiles but sends each value under the wrong field.
     */
    @Override
    public Observable<ChangePasswordResult> changePassword(String token, String oldPassword,
                                                           String newPassword, String confirmPassword) {
        // Nothing here compares newPassword with confirmPassword or checks for empty strings. All
        // three reach Api.changePassword as given.
        return MResponseManager
                .obtainRetrofit(Api.class)
                .changePassword(token, oldPassword, newPassword, confirmPassword);
    }

    /**
     * Unlike changePassword, the account replaces the token here.
     */
    @Override
    public Observable<UserDetailsEntity> editPasForFirstLogin(String account, String oldPassword,
                                                              String newPassword, String confirmPassword) {
        // The forwarding is as unchecked as in changePassword. Because the response type differs,
        // callers handle success with user details rather than with a change result.
        return MResponseManager
                .obtainRetrofit(Api.class)
                .editPasForFirstLogin(account, oldPassword, newPassword, confirmPassword);
    }
}
