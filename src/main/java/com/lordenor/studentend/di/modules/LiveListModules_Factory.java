/*
 * Creates a new LiveListModules on each get(), taking the view from the given provider. Each
 * module therefore wraps whatever view the provider returns at that call.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.live.contract.LiveContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveListModules_Factory implements Factory<LiveListModules> {
  private final Provider<LiveContract.LiveIView> iViewProvider;

  public LiveListModules_Factory(Provider<LiveContract.LiveIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public LiveListModules get() {
    // Asks the provider again on every call, so two get() calls may wrap different views.
    return new LiveListModules(iViewProvider.get());
  }

  public static Factory<LiveListModules> create(Provider<LiveContract.LiveIView> iViewProvider) {
    return new LiveListModules_Factory(iViewProvider);
  }
}
