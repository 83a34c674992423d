/*
 * Keeps the MessageContractIView given at construction and exposes it as a binding, alongside a
 * model binding. The view provider returns that stored instance each time, while the model
 * provider makes a new MessageModel per call.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.message.contract.MessageContract;
import com.lordenor.studentend.ui.message.model.MessageModel;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class MessageModules {

    /**
     * Private and assigned only in the constructor, so the view binding cannot change after
     * construction.
     */
    private MessageContract.MessageContractIView iView;

    @Inject
    public MessageModules(MessageContract.MessageContractIView iView) {
        this.iView = iView;
    }

    @Provides
    public MessageContract.MessageContractIView providerIView() {
        return iView;
    }

    @Provides
    public MessageContract.MessageContractIModel providerIModel() {
        // A fresh MessageModel per call, so no model state is shared through this method.
        return new MessageModel();
    }

}
