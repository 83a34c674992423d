/*
 * Adapts ReplayModules.providerIView() to Dagger's Factory interface, so each get() returns the
 * view held by the stored module.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.live.contract.ReplayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReplayModules_ProviderIViewFactory implements Factory<ReplayContract.ReplayIView> {
  private final ReplayModules module;

  public ReplayModules_ProviderIViewFactory(ReplayModules module) {
    this.module = module;
  }

  @Override
  public ReplayContract.ReplayIView get() {
    // A module built with a null view makes this throw a NullPointerException with the message
    // below instead of returning null.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReplayContract.ReplayIView> create(ReplayModules module) {
    return new ReplayModules_ProviderIViewFactory(module);
  }
}
