/*
 * Builds a new MessageLoginModules on each get(), passing in the view the supplied provider
 * returns. The module can therefore be obtained through its @Inject constructor rather than being
 * constructed and handed over manually.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.login.contract.MessageLoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageLoginModules_Factory implements Factory<MessageLoginModules> {
  private final Provider<MessageLoginContract.MessageLoginIView> iViewProvider;

  public MessageLoginModules_Factory(Provider<MessageLoginContract.MessageLoginIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public MessageLoginModules get() {
    // The provider is asked again on every call, so separate get() calls may wrap different views.
    return new MessageLoginModules(iViewProvider.get());
  }

  public static Factory<MessageLoginModules> create(
      Provider<MessageLoginContract.MessageLoginIView> iViewProvider) {
    return new MessageLoginModules_Factory(iViewProvider);
  }
}
