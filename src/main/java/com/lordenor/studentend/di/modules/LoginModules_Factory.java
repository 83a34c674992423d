/*
 * Creates a LoginModules on each get(), passing the view taken from the supplied provider to its
 * constructor. The provider is fixed when the factory is built and is queried anew on every call.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.login.contract.LoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModules_Factory implements Factory<LoginModules> {
  private final Provider<LoginContract.LoginIView> iViewProvider;

  public LoginModules_Factory(Provider<LoginContract.LoginIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public LoginModules get() {
    // Every call yields a new module. Nothing is cached here, so the module and the view it wraps
    // are not reused between calls.
    return new LoginModules(iViewProvider.get());
  }

  public static Factory<LoginModules> create(Provider<LoginContract.LoginIView> iViewProvider) {
    return new LoginModules_Factory(iViewProvider);
  }
}
