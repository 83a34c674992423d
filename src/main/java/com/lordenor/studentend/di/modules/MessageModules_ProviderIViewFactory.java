/*
 * Supplies MessageContractIView by returning the held module's private view on each get(). Since
 * that field is set only in the constructor, every call returns the same instance.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.message.contract.MessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModules_ProviderIViewFactory
    implements Factory<MessageContract.MessageContractIView> {
  private final MessageModules module;

  public MessageModules_ProviderIViewFactory(MessageModules module) {
    this.module = module;
  }

  @Override
  public MessageContract.MessageContractIView get() {
    // If the module was built with a null view, get() fails here with a NullPointerException and
    // this message.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageContract.MessageContractIView> create(MessageModules module) {
    return new MessageModules_ProviderIViewFactory(module);
  }
}
