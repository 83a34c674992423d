/*
 * Builds a PasswordModules on each get() by first pulling a view from the wrapped provider, so
 * every call yields a separate module holding whatever view the provider returns at that moment.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.my.contract.PasswordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordModules_Factory implements Factory<PasswordModules> {
  private final Provider<PasswordContract.PasswordIView> iViewProvider;

  public PasswordModules_Factory(Provider<PasswordContract.PasswordIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public PasswordModules get() {
    return new PasswordModules(iViewProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with this provider.
   */
  public static Factory<PasswordModules> create(Provider<PasswordContract.PasswordIView> iViewProvider) {
    return new PasswordModules_Factory(iViewProvider);
  }
}
