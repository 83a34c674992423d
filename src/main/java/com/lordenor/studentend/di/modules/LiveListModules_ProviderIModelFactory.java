/*
 * Supplies LiveIModel by forwarding each get() to the held module's providerIModel(). That method
 * constructs a new LiveListModel per call, so each get() returns a distinct model.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.live.contract.LiveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveListModules_ProviderIModelFactory implements Factory<LiveContract.LiveIModel> {
  private final LiveListModules module;

  public LiveListModules_ProviderIModelFactory(LiveListModules module) {
    this.module = module;
  }

  @Override
  public LiveContract.LiveIModel get() {
    // If the module's method yields null, this throws a NullPointerException with the message
    // shown instead of passing null on.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveContract.LiveIModel> create(LiveListModules module) {
    return new LiveListModules_ProviderIModelFactory(module);
  }
}
