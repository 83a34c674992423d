/*
 * Builds a UserModules on each get() from the view that the wrapped provider returns at that
 * moment, so every call yields a separate module.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.login.contract.UserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModules_Factory implements Factory<UserModules> {
  private final Provider<UserContract.UserDetailsIView> iViewProvider;

  public UserModules_Factory(Provider<UserContract.UserDetailsIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public UserModules get() {
    return new UserModules(iViewProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with this provider.
   */
  public static Factory<UserModules> create(Provider<UserContract.UserDetailsIView> iViewProvider) {
    return new UserModules_Factory(iViewProvider);
  }
}
