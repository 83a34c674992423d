/*
 * Dagger factory for HistoryClassContract.HistoryClassIModel. Each get() calls its module's
 * providerIModel, so every call gives a new ClassM, not a shared one.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.learn.contract.HistoryClassContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryClassModules_ProviderIModelFactory implements Factory<HistoryClassContract.HistoryClassIModel> {
  private final HistoryClassModules module;

  public HistoryClassModules_ProviderIModelFactory(HistoryClassModules module) {
    this.module = module;
  }

  @Override
  public HistoryClassContract.HistoryClassIModel get() {
    // Checked on every call, so a null from the module fails here with NullPointerException
    // instead of later where the model is used.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryClassContract.HistoryClassIModel> create(HistoryClassModules module) {
    return new HistoryClassModules_ProviderIModelFactory(module);
  }
}
