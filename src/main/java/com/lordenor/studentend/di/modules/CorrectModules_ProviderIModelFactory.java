/*
 * Dagger factory for CorrectContract.CorrectIModel. Each get() goes through its module's
 * providerIModel, so every call gives a new CorrectM.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.correct.contract.CorrectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CorrectModules_ProviderIModelFactory implements Factory<CorrectContract.CorrectIModel> {
  private final CorrectModules module;

  public CorrectModules_ProviderIModelFactory(CorrectModules module) {
    this.module = module;
  }

  @Override
  public CorrectContract.CorrectIModel get() {
    // A null from the module throws NullPointerException with the fixed message, so the factory
    // never returns null.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CorrectContract.CorrectIModel> create(CorrectModules module) {
    return new CorrectModules_ProviderIModelFactory(module);
  }
}
