/*
 * Supplies MessageLoginIModel by forwarding each get() to the held module's providerIModel(). That
 * method builds a new MessageLoginModel on each call, so every get() returns a distinct model
 * instance.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.login.contract.MessageLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageLoginModules_ProviderIModelFactory
    implements Factory<MessageLoginContract.MessageLoginIModel> {
  private final MessageLoginModules module;

  public MessageLoginModules_ProviderIModelFactory(MessageLoginModules module) {
    this.module = module;
  }

  @Override
  public MessageLoginContract.MessageLoginIModel get() {
    // A null from the module is rejected here with a NullPointerException and this message,
    // instead of being handed on.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageLoginContract.MessageLoginIModel> create(MessageLoginModules module) {
    return new MessageLoginModules_ProviderIModelFactory(module);
  }
}
