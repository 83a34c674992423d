/*
 * Supplies ReplayPresenter instances to Dagger. get() takes the current view and model from the
 * two providers, builds the presenter with them, and then lets the members injector complete any
 * field or method injection. Each get() call creates a new presenter and nothing is cached; create
 * is a static equivalent of the constructor.
 */
package com.lordenor.studentend.ui.live.presenter;

import com.lordenor.studentend.ui.live.contract.ReplayContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReplayPresenter_Factory implements Factory<ReplayPresenter> {
  private final MembersInjector<ReplayPresenter> replayPresenterMembersInjector;

  private final Provider<ReplayContract.ReplayIView> baseViewProvider;

  private final Provider<ReplayContract.ReplayIModel> baseModelProvider;

  public ReplayPresenter_Factory(
      MembersInjector<ReplayPresenter> replayPresenterMembersInjector,
      Provider<ReplayContract.ReplayIView> baseViewProvider,
      Provider<ReplayContract.ReplayIModel> baseModelProvider) {
    this.replayPresenterMembersInjector = replayPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public ReplayPresenter get() {
    // Construction happens first and injection second, so injected members are not yet set while
    // the constructor runs. injectMembers returns the same instance.
    return MembersInjectors.injectMembers(
        replayPresenterMembersInjector,
        new ReplayPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<ReplayPresenter> create(
      MembersInjector<ReplayPresenter> replayPresenterMembersInjector,
      Provider<ReplayContract.ReplayIView> baseViewProvider,
      Provider<ReplayContract.ReplayIModel> baseModelProvider) {
    // Stores the three arguments as they are; they are used only when get() is called.
    return new ReplayPresenter_Factory(
        replayPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
