/*
 * Holds the MessageLoginIView passed in at construction and exposes it as a binding, together with
 * a model binding. providerIView() returns the stored view each time, while providerIModel()
 * creates a new MessageLoginModel on every call.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.login.contract.MessageLoginContract;
import com.lordenor.studentend.ui.login.model.MessageLoginModel;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class MessageLoginModules {
    /**
     * Public and non-final, so reassigning it changes what providerIView() returns afterwards.
     */
    public MessageLoginContract.MessageLoginIView iView;

    @Inject
    public MessageLoginModules(MessageLoginContract.MessageLoginIView iView) {
        this.iView = iView;
    }

    @Provides
    public MessageLoginContract.MessageLoginIView providerIView() {
        return iView;
    }


    @Provides
    public MessageLoginContract.MessageLoginIModel providerIModel() {
        // A new model on each call, so no MessageLoginModel is shared through this method.
        return new MessageLoginModel();
    }
}
