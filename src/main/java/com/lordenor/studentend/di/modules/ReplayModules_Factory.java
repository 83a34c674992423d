/*
 * Builds a ReplayModules on each get() from the view that the wrapped provider returns at that
 * moment, so two calls produce two independent modules.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.live.contract.ReplayContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReplayModules_Factory implements Factory<ReplayModules> {
  private final Provider<ReplayContract.ReplayIView> iViewProvider;

  public ReplayModules_Factory(Provider<ReplayContract.ReplayIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public ReplayModules get() {
    return new ReplayModules(iViewProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with this provider.
   */
  public static Factory<ReplayModules> create(Provider<ReplayContract.ReplayIView> iViewProvider) {
    return new ReplayModules_Factory(iViewProvider);
  }
}
