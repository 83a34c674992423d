/*
 * Supplies MessageDetailContractIModel by calling the held module's providerIModel() on each
 * get(). That method constructs a new MessageDetailModel per call, so every get() returns a fresh
 * model rather than a shared one.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.message.contract.MessageDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageDetailModules_ProviderIModelFactory
    implements Factory<MessageDetailContract.MessageDetailContractIModel> {
  private final MessageDetailModules module;

  public MessageDetailModules_ProviderIModelFactory(MessageDetailModules module) {
    this.module = module;
  }

  @Override
  public MessageDetailContract.MessageDetailContractIModel get() {
    // If the module returns null, this throws a NullPointerException carrying this message, and no
    // null reaches the consumer.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageDetailContract.MessageDetailContractIModel> create(MessageDetailModules module) {
    return new MessageDetailModules_ProviderIModelFactory(module);
  }
}
