/*
 * Supplies LiveListP instances to Dagger. get() reads a view and a model from the providers,
 * constructs the presenter, and runs the members injector on it. Every get() call returns a new
 * presenter.
 */
package com.lordenor.studentend.ui.live.presenter;

import com.lordenor.studentend.ui.live.contract.LiveContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LiveListP_Factory implements Factory<LiveListP> {
  private final MembersInjector<LiveListP> liveListPMembersInjector;

  private final Provider<LiveContract.LiveIView> baseViewProvider;

  private final Provider<LiveContract.LiveIModel> baseModelProvider;

  public LiveListP_Factory(
      MembersInjector<LiveListP> liveListPMembersInjector,
      Provider<LiveContract.LiveIView> baseViewProvider,
      Provider<LiveContract.LiveIModel> baseModelProvider) {
    this.liveListPMembersInjector = liveListPMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public LiveListP get() {
    // The presenter is fully constructed before injectMembers applies any remaining field or
    // method injection and returns the same object.
    return MembersInjectors.injectMembers(
        liveListPMembersInjector, new LiveListP(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<LiveListP> create(
      MembersInjector<LiveListP> liveListPMembersInjector,
      Provider<LiveContract.LiveIView> baseViewProvider,
      Provider<LiveContract.LiveIModel> baseModelProvider) {
    // Equivalent to the public constructor; Dagger's graph can use either one.
    return new LiveListP_Factory(liveListPMembersInjector, baseViewProvider, baseModelProvider);
  }
}
