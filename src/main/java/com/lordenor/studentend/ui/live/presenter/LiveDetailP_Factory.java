/*
 * Supplies LiveDetailP instances to Dagger. get() takes a view and a model from the two providers,
 * passes them to the presenter's constructor, and then runs the members injector on the new object
 * before returning it. Each get() call builds a new presenter; nothing here caches instances.
 */
package com.lordenor.studentend.ui.live.presenter;

import com.lordenor.studentend.ui.live.contract.LiveDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LiveDetailP_Factory implements Factory<LiveDetailP> {
  private final MembersInjector<LiveDetailP> liveDetailPMembersInjector;

  private final Provider<LiveDetailContract.LiveDetailIView> baseViewProvider;

  private final Provider<LiveDetailContract.LiveDetailIModel> baseModelProvider;

  public LiveDetailP_Factory(
      MembersInjector<LiveDetailP> liveDetailPMembersInjector,
      Provider<LiveDetailContract.LiveDetailIView> baseViewProvider,
      Provider<LiveDetailContract.LiveDetailIModel> baseModelProvider) {
    this.liveDetailPMembersInjector = liveDetailPMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public LiveDetailP get() {
    // injectMembers applies any field or method injection to the new presenter and returns that
    // same instance, so the caller receives a fully injected object.
    return MembersInjectors.injectMembers(
        liveDetailPMembersInjector, new LiveDetailP(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<LiveDetailP> create(
      MembersInjector<LiveDetailP> liveDetailPMembersInjector,
      Provider<LiveDetailContract.LiveDetailIView> baseViewProvider,
      Provider<LiveDetailContract.LiveDetailIModel> baseModelProvider) {
    // Static shortcut that does the same as calling the constructor with these three arguments.
    return new LiveDetailP_Factory(liveDetailPMembersInjector, baseViewProvider, baseModelProvider);
  }
}
