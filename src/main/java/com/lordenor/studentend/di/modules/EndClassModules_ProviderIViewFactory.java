/*
 * Dagger factory for EndClassContract.EndClassIView. Each get() returns the module's current
 * iView, the same object each time unless that public field changes.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.myclass.contract.EndClassContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EndClassModules_ProviderIViewFactory implements Factory<EndClassContract.EndClassIView> {
  private final EndClassModules module;

  public EndClassModules_ProviderIViewFactory(EndClassModules module) {
    this.module = module;
  }

  @Override
  public EndClassContract.EndClassIView get() {
    // A module built with a null view throws NullPointerException here, so the factory never
    // returns null.
    return Preconditions.checkNotNull(module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EndClassContract.EndClassIView> create(EndClassModules module) {
    return new EndClassModules_ProviderIViewFactory(module);
  }
}
