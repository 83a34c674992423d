/*
 * Dagger factory for HistoryClassContract.HistoryClassIView. Each get() returns the module's
 * current iView, the same object on each call unless that public field is reassigned.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.learn.contract.HistoryClassContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryClassModules_ProviderIViewFactory implements Factory<HistoryClassContract.HistoryClassIView> {
  private final HistoryClassModules module;

  public HistoryClassModules_ProviderIViewFactory(HistoryClassModules module) {
    this.module = module;
  }

  @Override
  public HistoryClassContract.HistoryClassIView get() {
    // Checked on every call, so a module built with a null view fails here with
    // NullPointerException instead of later.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryClassContract.HistoryClassIView> create(HistoryClassModules module) {
    return new HistoryClassModules_ProviderIViewFactory(module);
  }
}
