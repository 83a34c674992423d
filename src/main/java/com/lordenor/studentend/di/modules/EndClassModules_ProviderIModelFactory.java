/*
 * Dagger factory for EndClassContract.EndClassIModel. Each get() goes through its module's
 * providerIModel, so every call gives a new EndClassM.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.myclass.contract.EndClassContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EndClassModules_ProviderIModelFactory implements Factory<EndClassContract.EndClassIModel> {
  private final EndClassModules module;

  public EndClassModules_ProviderIModelFactory(EndClassModules module) {
    this.module = module;
  }

  @Override
  public EndClassContract.EndClassIModel get() {
    // A null from the module throws NullPointerException with the fixed message, so the factory
    // never returns null, and it checks again on every call.
    return Preconditions.checkNotNull(module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EndClassContract.EndClassIModel> create(EndClassModules module) {
    return new EndClassModules_ProviderIModelFactory(module);
  }
}
