/*
 * Builds a new LiveDetailModules on each get() call, taking the view from the supplied provider.
 * This lets the module be created through its @Inject constructor rather than being passed in by
 * hand.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.live.contract.LiveDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveDetailModules_Factory implements Factory<LiveDetailModules> {
  private final Provider<LiveDetailContract.LiveDetailIView> iViewProvider;

  public LiveDetailModules_Factory(Provider<LiveDetailContract.LiveDetailIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public LiveDetailModules get() {
    // The view provider is asked again on every get(), so each module holds whatever view the
    // provider yields at that moment.
    return new LiveDetailModules(iViewProvider.get());
  }

  public static Factory<LiveDetailModules> create(Provider<LiveDetailContract.LiveDetailIView> iViewProvider) {
    return new LiveDetailModules_Factory(iViewProvider);
  }
}
