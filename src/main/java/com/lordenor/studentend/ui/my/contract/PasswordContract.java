/*
 * Declares the MVP contract for two password changes. A first-login change is keyed by account and
 * yields user details, while a normal change is keyed by token and yields a change result. Each
 * change has its own success and error callback.
 */
package com.lordenor.studentend.ui.my.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.login.entity.UserDetailsEntity;
import com.lordenor.studentend.ui.my.entity.ChangePasswordResult;

import io.reactivex.Observable;

public interface PasswordContract {
    interface PasswordIView extends IView {
        void FirstChangeSuccess(UserDetailsEntity userDetailsEntity);//第一次成功
        void FirstChangeError(String msg);

        void changeSuccess(ChangePasswordResult changePasswordResult);//修改密码
        void changeError(String msg);
    }

    interface PasswordIModel extends IModel {
        Observable<UserDetailsEntity> editPasForFirstLogin(String account, String oldPassword, String newPassword, String confirmPassword);//第一次登陆修改密码
        /**
         * Both requests send the new password twice, as newPassword and confirmPassword.
         */
        Observable<ChangePasswordResult> changePassword(String token, String oldPassword, String newPassword, String confirmPassword);//修改密码
    }
}
