/*
 * Supplies LoginIModel by forwarding each get() to the wrapped module's providerIModel(). The
 * module is fixed at construction and shared by every call, so whatever that method returns is
 * handed straight to the consumer.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.login.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModules_ProviderIModelFactory implements Factory<LoginContract.LoginIModel> {
  private final LoginModules module;

  public LoginModules_ProviderIModelFactory(LoginModules module) {
    this.module = module;
  }

  @Override
  public LoginContract.LoginIModel get() {
    // A null from providerIModel() is turned into a NullPointerException with this message here.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.LoginIModel> create(LoginModules module) {
    return new LoginModules_ProviderIModelFactory(module);
  }
}
