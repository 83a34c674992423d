/*
 * Adapts ReplayModules.providerIModel() to Dagger's Factory interface, with each get() delegating
 * to the module stored at construction.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.live.contract.ReplayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReplayModules_ProviderIModelFactory implements Factory<ReplayContract.ReplayIModel> {
  private final ReplayModules module;

  public ReplayModules_ProviderIModelFactory(ReplayModules module) {
    this.module = module;
  }

  @Override
  public ReplayContract.ReplayIModel get() {
    // A null result from the module raises a NullPointerException with this message here instead
    // of reaching the code that asked for the model.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReplayContract.ReplayIModel> create(ReplayModules module) {
    return new ReplayModules_ProviderIModelFactory(module);
  }
}
