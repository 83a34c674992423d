/*
 * Declares the MVP contract for the phone and new-password screen: register_user takes the four
 * entered strings and verification takes only the mobile number. Both emit UserDetailsEntity, so
 * the view tells the results apart only by which callback runs.
 */
package com.lordenor.studentend.ui.login.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.login.entity.UserDetailsEntity;

import io.reactivex.Observable;

public interface UserContract {
    interface UserDetailsIView extends IView {
        void UserDetailsSuccess(UserDetailsEntity value);

        void UserDetailsError(String msg);

        void VerificationSuccess(UserDetailsEntity value);

        void VerificationError(String msg);
    }

    interface UserDetailsIModel extends IModel {
        Observable<UserDetailsEntity> register_user(String username, String check_code, String password, String confirm_password);

        Observable<UserDetailsEntity> verification(String mobile);
    }
}
