/*
 * Dagger module for LoginContract. It returns the view given at construction unchanged and builds
 * a new LoginModel for each LoginIModel request.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.login.contract.LoginContract;
import com.lordenor.studentend.ui.login.model.LoginModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class LoginModules {
    /**
     * Public and not final, so providerIView returns whatever this field holds at call time.
     */
    public LoginContract.LoginIView iView;

    @Inject
    public LoginModules(LoginContract.LoginIView iView) {
        this.iView = iView;
    }

    @Provides
    public LoginContract.LoginIView providerIView() {
        return iView;
    }

    @Provides
    public LoginContract.LoginIModel providerIModel() {
        return new LoginModel();
    }
}
