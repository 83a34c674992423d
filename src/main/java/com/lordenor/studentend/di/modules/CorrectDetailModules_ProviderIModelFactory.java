/*
 * Dagger factory for CorrectDetailContract.CorrectDetailIModel. get() asks its module's
 * providerIModel each time, so two calls give two separate CorrectDetailM objects.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.correct.contract.CorrectDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CorrectDetailModules_ProviderIModelFactory implements Factory<CorrectDetailContract.CorrectDetailIModel> {
  private final CorrectDetailModules module;

  public CorrectDetailModules_ProviderIModelFactory(CorrectDetailModules module) {
    this.module = module;
  }

  @Override
  public CorrectDetailContract.CorrectDetailIModel get() {
    // Checked on every call, so a null from the module fails here with NullPointerException
    // instead of later where the model is used.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CorrectDetailContract.CorrectDetailIModel> create(CorrectDetailModules module) {
    return new CorrectDetailModules_ProviderIModelFactory(module);
  }
}
