/*
 * Supplies MessageContractIModel by calling the held module's providerIModel() on each get(). That
 * method creates a new MessageModel every time, so every get() returns a distinct model.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.message.contract.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModules_ProviderIModelFactory
    implements Factory<MessageContract.MessageContractIModel> {
  private final MessageModules module;

  public MessageModules_ProviderIModelFactory(MessageModules module) {
    this.module = module;
  }

  @Override
  public MessageContract.MessageContractIModel get() {
    // A null from the module triggers a NullPointerException with this message here, so consumers
    // never see null.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageContract.MessageContractIModel> create(MessageModules module) {
    return new MessageModules_ProviderIModelFactory(module);
  }
}
