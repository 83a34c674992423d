/*
 * Adapts UserModules.providerIView() to Dagger's Factory interface, so each get() returns the view
 * held by the module stored at construction.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.login.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModules_ProviderIViewFactory implements Factory<UserContract.UserDetailsIView> {
  private final UserModules module;

  public UserModules_ProviderIViewFactory(UserModules module) {
    this.module = module;
  }

  @Override
  public UserContract.UserDetailsIView get() {
    // A module built with a null view makes this throw a NullPointerException with the message
    // below instead of returning null.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserContract.UserDetailsIView> create(UserModules module) {
    return new UserModules_ProviderIViewFactory(module);
  }
}
