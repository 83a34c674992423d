/*
 * Builds a new MessageModules on each get(), passing in whatever view the supplied provider
 * returns at that call. This lets the module come from its @Inject constructor instead of being
 * created by hand.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.message.contract.MessageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageModules_Factory implements Factory<MessageModules> {
  private final Provider<MessageContract.MessageContractIView> iViewProvider;

  public MessageModules_Factory(Provider<MessageContract.MessageContractIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public MessageModules get() {
    // No caching happens here, so each call yields a separate module around a freshly requested
    // view.
    return new MessageModules(iViewProvider.get());
  }

  public static Factory<MessageModules> create(Provider<MessageContract.MessageContractIView> iViewProvider) {
    return new MessageModules_Factory(iViewProvider);
  }
}
