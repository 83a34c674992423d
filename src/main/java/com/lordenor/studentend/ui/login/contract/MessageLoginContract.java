/*
 * Declares the message-login MVP contract: the same Login and getAllStudent requests as
 * LoginContract plus MessageCode. The view has a success and an error callback for each of the
 * three response types.
 */
package com.lordenor.studentend.ui.login.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.login.entity.FirstEntity;
import com.lordenor.studentend.ui.login.entity.MassgeEntity;
import com.lordenor.studentend.ui.login.entity.SecondEntity;

import io.reactivex.Observable;

public interface MessageLoginContract {
    interface MessageLoginIView extends IView {
        void MessageLoginSuccess(SecondEntity value);

        void MessageLoginError(String msg);

        /**
         * MessageSuccess takes the FirstEntity from getAllStudent, while MessageEntitySuccess
         * takes the MassgeEntity from MessageCode; these similar names are told apart by parameter
         * type.
         */
        void MessageSuccess(FirstEntity value);

        void MessageError(String msg);

        void MessageEntitySuccess(MassgeEntity value);

        void MessageEntityError(String msg);
    }

    interface MessageLoginIModel extends IModel {
        Observable<SecondEntity> Login(String account, String password, String studentId, String facilityModelNumber, String facilityVersion);

        Observable<FirstEntity> getAllStudent(String account, String password, String loginType, String equType, String verificationCode);

        /**
         * Takes only account and equType, with no password.
         */
        Observable<MassgeEntity> MessageCode(String account, String equType);
    }
}
