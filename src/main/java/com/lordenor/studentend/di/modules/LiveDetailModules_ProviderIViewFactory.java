/*
 * Supplies LiveDetailIView by returning the held module's stored view on each get(). Repeated
 * calls give back the same instance unless the module's public iView field has been reassigned.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.live.contract.LiveDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveDetailModules_ProviderIViewFactory implements Factory<LiveDetailContract.LiveDetailIView> {
  private final LiveDetailModules module;

  public LiveDetailModules_ProviderIViewFactory(LiveDetailModules module) {
    this.module = module;
  }

  @Override
  public LiveDetailContract.LiveDetailIView get() {
    // A null view, for example from a module built with null, fails here with a
    // NullPointerException instead of reaching the consumer.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveDetailContract.LiveDetailIView> create(LiveDetailModules module) {
    return new LiveDetailModules_ProviderIViewFactory(module);
  }
}
