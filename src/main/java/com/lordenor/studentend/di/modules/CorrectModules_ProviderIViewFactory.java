/*
 * Dagger factory for CorrectContract.CorrectIView. Each get() returns the module's current iView,
 * the same object each time unless that public field changes.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.correct.contract.CorrectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CorrectModules_ProviderIViewFactory implements Factory<CorrectContract.CorrectIView> {
  private final CorrectModules module;

  public CorrectModules_ProviderIViewFactory(CorrectModules module) {
    this.module = module;
  }

  @Override
  public CorrectContract.CorrectIView get() {
    // A module built with a null view throws NullPointerException here, so the factory never
    // returns null.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CorrectContract.CorrectIView> create(CorrectModules module) {
    return new CorrectModules_ProviderIViewFactory(module);
  }
}
