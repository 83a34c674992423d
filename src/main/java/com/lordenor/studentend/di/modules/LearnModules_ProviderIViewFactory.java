/*
 * Dagger factory for LearnContract.LearnIView. Each get() returns the module's current iView, the
 * same object every time unless that public field changes.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.learn.contract.LearnContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnModules_ProviderIViewFactory implements Factory<LearnContract.LearnIView> {
  private final LearnModules module;

  public LearnModules_ProviderIViewFactory(LearnModules module) {
    this.module = module;
  }

  @Override
  public LearnContract.LearnIView get() {
    // A module built with a null view throws NullPointerException here, so the factory never
    // returns null.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnContract.LearnIView> create(LearnModules module) {
    return new LearnModules_ProviderIViewFactory(module);
  }
}
