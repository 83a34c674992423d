/*
 * Adapts UserModules.providerIModel() to Dagger's Factory interface, with each get() delegating to
 * the module stored at construction.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.login.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModules_ProviderIModelFactory implements Factory<UserContract.UserDetailsIModel> {
  private final UserModules module;

  public UserModules_ProviderIModelFactory(UserModules module) {
    this.module = module;
  }

  @Override
  public UserContract.UserDetailsIModel get() {
    // A null result from the module raises a NullPointerException with this message here instead
    // of reaching the code that asked for the model.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserContract.UserDetailsIModel> create(UserModules module) {
    return new UserModules_ProviderIModelFactory(module);
  }
}
