/*
 * Dagger factory for HomeContract.HomeIModel. Each get() calls its module's providerIModel, so
 * every call gives a new HomeM.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.home.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModules_ProviderIModelFactory implements Factory<HomeContract.HomeIModel> {
  private final HomeModules module;

  public HomeModules_ProviderIModelFactory(HomeModules module) {
    this.module = module;
  }

  @Override
  public HomeContract.HomeIModel get() {
    // A null from the module throws NullPointerException with the fixed message, so the factory
    // never returns null.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.HomeIModel> create(HomeModules module) {
    return new HomeModules_ProviderIModelFactory(module);
  }
}
