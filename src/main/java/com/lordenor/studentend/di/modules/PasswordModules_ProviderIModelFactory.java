/*
 * Adapts PasswordModules.providerIModel() to Dagger's Factory interface, with each get()
 * delegating to the module stored at construction.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.my.contract.PasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordModules_ProviderIModelFactory implements Factory<PasswordContract.PasswordIModel> {
  private final PasswordModules module;

  public PasswordModules_ProviderIModelFactory(PasswordModules module) {
    this.module = module;
  }

  @Override
  public PasswordContract.PasswordIModel get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so a null model fails here instead of inside the code that uses it.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordContract.PasswordIModel> create(PasswordModules module) {
    return new PasswordModules_ProviderIModelFactory(module);
  }
}
