/*
 * Supplies LoginIView by forwarding each get() to the wrapped module's providerIView(). The same
 * module instance serves every call, so whatever that method returns is what consumers receive.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.login.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModules_ProviderIViewFactory implements Factory<LoginContract.LoginIView> {
  private final LoginModules module;

  public LoginModules_ProviderIViewFactory(LoginModules module) {
    this.module = module;
  }

  @Override
  public LoginContract.LoginIView get() {
    // A null from providerIView() is turned into a NullPointerException with this message here.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.LoginIView> create(LoginModules module) {
    return new LoginModules_ProviderIViewFactory(module);
  }
}
