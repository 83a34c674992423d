/*
 * Keeps the MessageDetailContractIView given at construction and exposes it as a binding, next to
 * a model binding. The view provider returns that stored instance each time, while the model
 * provider builds a new MessageDetailModel on every call.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.message.contract.MessageDetailContract;
import com.lordenor.studentend.ui.message.model.MessageDetailModel;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class MessageDetailModules {

    /**
     * Private and set only in the constructor, so providerIView() always returns the instance
     * passed in.
     */
    private MessageDetailContract.MessageDetailContractIView iView;

    @Inject
    public MessageDetailModules(MessageDetailContract.MessageDetailContractIView iView) {
        this.iView = iView;
    }

    @Provides
    public MessageDetailContract.MessageDetailContractIView providerIView() {
        return iView;
    }

    @Provides
    public MessageDetailContract.MessageDetailContractIModel providerIModel() {
        // Builds a new model per call, so callers never share a MessageDetailModel through this
        // method.
        return new MessageDetailModel();
    }

}
