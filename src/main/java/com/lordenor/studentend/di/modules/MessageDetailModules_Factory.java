/*
 * Builds a new MessageDetailModules on each get(), using the view the supplied provider returns at
 * that moment. This lets the module come from its @Inject constructor instead of being created and
 * passed in manually.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.message.contract.MessageDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageDetailModules_Factory implements Factory<MessageDetailModules> {
  private final Provider<MessageDetailContract.MessageDetailContractIView> iViewProvider;

  public MessageDetailModules_Factory(Provider<MessageDetailContract.MessageDetailContractIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public MessageDetailModules get() {
    // The provider is queried once per get(), so each module wraps the view current at that call
    // and the modules are not reused.
    return new MessageDetailModules(iViewProvider.get());
  }

  public static Factory<MessageDetailModules> create(
      Provider<MessageDetailContract.MessageDetailContractIView> iViewProvider) {
    return new MessageDetailModules_Factory(iViewProvider);
  }
}
