/*
 * Dagger module for chat that returns the view given to its constructor on every request. It
 * builds a new ChatM for each model request, so consumers never share a model instance through
 * this module.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.im.contract.ChatContract;
import com.lordenor.studentend.ui.im.model.ChatM;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;

@Module
public class ChatModules {
    /**
     * Public and non-final, so outside code could replace the view after construction, and later
     * providerIView calls would return the replacement.
     */
    public ChatContract.ChatIView iView;

    @Inject
    public ChatModules(ChatContract.ChatIView iView) {
        this.iView = iView;
    }

    @Provides
    public ChatContract.ChatIView providerIView() {
        return iView;
    }

    @Provides
    public ChatContract.ChatIModel providerIModel() {
        return new ChatM();
    }

}
