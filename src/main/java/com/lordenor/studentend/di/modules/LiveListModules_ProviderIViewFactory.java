/*
 * Supplies LiveIView by returning the held module's stored view on each get(). The same instance
 * comes back every time unless the module's public iView is reassigned.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.live.contract.LiveContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveListModules_ProviderIViewFactory implements Factory<LiveContract.LiveIView> {
  private final LiveListModules module;

  public LiveListModules_ProviderIViewFactory(LiveListModules module) {
    this.module = module;
  }

  @Override
  public LiveContract.LiveIView get() {
    // A null stored view is rejected here with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveContract.LiveIView> create(LiveListModules module) {
    return new LiveListModules_ProviderIViewFactory(module);
  }
}
