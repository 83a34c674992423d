/*
 * Supplies MessageDetailContractIView by returning the held module's private view on each get().
 * Because that field is set only in the constructor, every call yields the instance the module was
 * built with.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.message.contract.MessageDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageDetailModules_ProviderIViewFactory
    implements Factory<MessageDetailContract.MessageDetailContractIView> {
  private final MessageDetailModules module;

  public MessageDetailModules_ProviderIViewFactory(MessageDetailModules module) {
    this.module = module;
  }

  @Override
  public MessageDetailContract.MessageDetailContractIView get() {
    // If the module was built with a null view, the first get() fails here with a
    // NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageDetailContract.MessageDetailContractIView> create(MessageDetailModules module) {
    return new MessageDetailModules_ProviderIViewFactory(module);
  }
}
