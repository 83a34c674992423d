/*
 * Declares the login screen's MVP contract. The model returns RxJava Observables, and the view has
 * one success and one error callback per request, matched by type: SecondEntity for Login and
 * FirstEntity for the student list.
 */
package com.lordenor.studentend.ui.login.contract;

import com.lordenor.lib_core.Mvp.Model.IModel;
import com.lordenor.lib_core.Mvp.View.IView;
import com.lordenor.studentend.ui.login.entity.FirstEntity;
import com.lordenor.studentend.ui.login.entity.SecondEntity;

import io.reactivex.Observable;

public interface LoginContract {
    interface LoginIView extends IView {
        void LoginSuccess(SecondEntity value);

        /**
         * Error callbacks receive only a String message, not the response entity.
         */
        void LoginError(String msg);

        void StudentListSuccess(FirstEntity value);

        void StudentListError(String msg);
    }

    interface LoginIModel extends IModel {
        /**
         * Login and getAllStudent take five arguments each. Login yields a SecondEntity;
         * getAllStudent yields a FirstEntity carrying the student list.
         */
        Observable<SecondEntity> Login(String account, String password, String studentId, String facilityModelNumber, String facilityVersion);

        Observable<FirstEntity> getAllStudent(String account, String password, String loginType, String equType, String verificationCode);
    }
}
