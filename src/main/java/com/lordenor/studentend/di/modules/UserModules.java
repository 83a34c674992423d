/*
 * Supplies the user-details view and model to a Dagger graph: the constructor's view is returned
 * unchanged, and each model request builds a new UserModel.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.login.contract.UserContract;
import com.lordenor.studentend.ui.login.model.UserModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class UserModules {
    private UserContract.UserDetailsIView iView;

    @Inject
    public UserModules(UserContract.UserDetailsIView iView) {
        this.iView = iView;
    }

    @Provides
    public UserContract.UserDetailsIView providerIView() {
        return iView;
    }

    @Provides
    public UserContract.UserDetailsIModel providerIModel() {
        // Nothing is cached, so repeated calls give distinct UserModel objects with no shared
        // state.
        return new UserModel();
    }
}
