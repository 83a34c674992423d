/*
 * Dagger factory for LearnContract.LearnIModel. Each get() calls its module's providerIModel, so
 * every call gives a new LearnM.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.learn.contract.LearnContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnModules_ProviderIModelFactory implements Factory<LearnContract.LearnIModel> {
  private final LearnModules module;

  public LearnModules_ProviderIModelFactory(LearnModules module) {
    this.module = module;
  }

  @Override
  public LearnContract.LearnIModel get() {
    // A null from the module throws NullPointerException with the fixed message, so the factory
    // never returns null.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnContract.LearnIModel> create(LearnModules module) {
    return new LearnModules_ProviderIModelFactory(module);
  }
}
