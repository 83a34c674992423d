/*
 * Adapts PasswordModules.providerIView() to Dagger's Factory interface, so each get() returns the
 * view held by the module stored at construction.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.my.contract.PasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordModules_ProviderIViewFactory implements Factory<PasswordContract.PasswordIView> {
  private final PasswordModules module;

  public PasswordModules_ProviderIViewFactory(PasswordModules module) {
    this.module = module;
  }

  @Override
  public PasswordContract.PasswordIView get() {
    // If the module was built with a null view, this throws a NullPointerException with the
    // message below instead of handing null onward.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordContract.PasswordIView> create(PasswordModules module) {
    return new PasswordModules_ProviderIViewFactory(module);
  }
}
