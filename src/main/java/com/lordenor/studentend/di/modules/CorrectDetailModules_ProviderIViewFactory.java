/*
 * Dagger factory for CorrectDetailContract.CorrectDetailIView. get() returns the module's current
 * iView, which is the same object on every call unless the field is reassigned.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.correct.contract.CorrectDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CorrectDetailModules_ProviderIViewFactory implements Factory<CorrectDetailContract.CorrectDetailIView> {
  private final CorrectDetailModules module;

  public CorrectDetailModules_ProviderIViewFactory(CorrectDetailModules module) {
    this.module = module;
  }

  @Override
  public CorrectDetailContract.CorrectDetailIView get() {
    // Checked on every call, so a module built with a null view fails here with
    // NullPointerException instead of later where the view is used.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CorrectDetailContract.CorrectDetailIView> create(CorrectDetailModules module) {
    return new CorrectDetailModules_ProviderIViewFactory(module);
  }
}
