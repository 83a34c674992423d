/*
 * Dagger factory for HomeContract.HomeIView. Each get() returns the module's current iView, the
 * same object every time unless that public field changes.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.home.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModules_ProviderIViewFactory implements Factory<HomeContract.HomeIView> {
  private final HomeModules module;

  public HomeModules_ProviderIViewFactory(HomeModules module) {
    this.module = module;
  }

  @Override
  public HomeContract.HomeIView get() {
    // A module built with a null view throws NullPointerException here, so the factory never
    // returns null.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.HomeIView> create(HomeModules module) {
    return new HomeModules_ProviderIViewFactory(module);
  }
}
