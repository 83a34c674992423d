/*
 * Supplies LiveDetailIModel by calling the held module's providerIModel() on each get(). That
 * method builds a new LiveDetailModel per call, so every get() hands back a fresh model.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.live.contract.LiveDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveDetailModules_ProviderIModelFactory implements Factory<LiveDetailContract.LiveDetailIModel> {
  private final LiveDetailModules module;

  public LiveDetailModules_ProviderIModelFactory(LiveDetailModules module) {
    this.module = module;
  }

  @Override
  public LiveDetailContract.LiveDetailIModel get() {
    // A null result fails here with a NullPointerException and this message, rather than being
    // passed on to the consumer.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveDetailContract.LiveDetailIModel> create(LiveDetailModules module) {
    return new LiveDetailModules_ProviderIModelFactory(module);
  }
}
