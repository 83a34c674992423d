/*
 * Dagger factory for CoinContract.CoinIModel. Each get() calls providerIModel on the module it was
 * created with, so each call gives a new CoinM. A null result throws NullPointerException with the
 * fixed message.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.my.contract.CoinContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoinModules_ProviderIModelFactory implements Factory<CoinContract.CoinIModel> {
  private final CoinModules module;

  public CoinModules_ProviderIModelFactory(CoinModules module) {
    this.module = module;
  }

  @Override
  public CoinContract.CoinIModel get() {
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoinContract.CoinIModel> create(CoinModules module) {
    return new CoinModules_ProviderIModelFactory(module);
  }
}
