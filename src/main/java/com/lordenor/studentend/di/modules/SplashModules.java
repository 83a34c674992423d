/*
 * Supplies the splash screen's view and model to a Dagger graph, returning the view given at
 * construction and a new SplashModel on each model request.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.login.contract.SplashContract;
import com.lordenor.studentend.ui.login.model.SplashModel;

import dagger.Module;
import dagger.Provides;

@Module
public
class SplashModules {
    /**
     * Being public, this field can be reassigned, and later providerIView() calls then return the
     * new value.
     */
    public SplashContract.SplashIView iView;
    public SplashModules(SplashContract.SplashIView iView) {
        this.iView = iView;
    }
    @Provides
    public SplashContract.SplashIView providerIView() {
        return iView;
    }
    @Provides
    public SplashContract.SplashIModel providerIModel() {
        return new SplashModel();
    }
}
