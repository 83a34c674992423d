/*
 * Dagger factory for CoinContract.CoinIView. Each get() returns the view held by its module, the
 * same object every time. If the module was built with a null view, get() throws
 * NullPointerException instead of returning null.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.my.contract.CoinContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoinModules_ProviderIViewFactory implements Factory<CoinContract.CoinIView> {
  private final CoinModules module;

  public CoinModules_ProviderIViewFactory(CoinModules module) {
    this.module = module;
  }

  @Override
  public CoinContract.CoinIView get() {
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoinContract.CoinIView> create(CoinModules module) {
    return new CoinModules_ProviderIViewFactory(module);
  }
}
