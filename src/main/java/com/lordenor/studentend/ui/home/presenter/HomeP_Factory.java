/*
 * Builds HomeP presenters for Dagger. The members injector and the view and model providers are
 * stored at construction and reused by every get call. Each get takes a view and a model from the
 * providers, constructs a new HomeP with them, and runs the members injector on it before
 * returning it.
 */
package com.lordenor.studentend.ui.home.presenter;

import com.lordenor.studentend.ui.home.contract.HomeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeP_Factory implements Factory<HomeP> {
  private final MembersInjector<HomeP> homePMembersInjector;

  private final Provider<HomeContract.HomeIView> baseViewProvider;

  private final Provider<HomeContract.HomeIModel> baseModelProvider;

  public HomeP_Factory(
      MembersInjector<HomeP> homePMembersInjector,
      Provider<HomeContract.HomeIView> baseViewProvider,
      Provider<HomeContract.HomeIModel> baseModelProvider) {
    this.homePMembersInjector = homePMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public HomeP get() {
    // The providers are queried on every get, so whether presenters share one view or model
    // depends on how those providers are bound, not on this factory.
    return MembersInjectors.injectMembers(
        homePMembersInjector, new HomeP(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * The static create only wraps the constructor, giving callers a Factory-typed instance.
   */
  public static Factory<HomeP> create(
      MembersInjector<HomeP> homePMembersInjector,
      Provider<HomeContract.HomeIView> baseViewProvider,
      Provider<HomeContract.HomeIModel> baseModelProvider) {
    return new HomeP_Factory(homePMembersInjector, baseViewProvider, baseModelProvider);
  }
}
