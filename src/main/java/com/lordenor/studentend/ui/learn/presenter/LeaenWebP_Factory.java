/*
 * Supplies LeaenWebP to Dagger: get() pulls a view and a model from their providers, constructs a
 * new presenter, and passes it through the members injector before returning it.
 */
package com.lordenor.studentend.ui.learn.presenter;

import com.lordenor.studentend.ui.learn.contract.LearnContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LeaenWebP_Factory implements Factory<LeaenWebP> {
  private final MembersInjector<LeaenWebP> leaenWebPMembersInjector;

  private final Provider<LearnContract.LearnWebIView> baseViewProvider;

  private final Provider<LearnContract.LearnWebIModel> baseModelProvider;

  public LeaenWebP_Factory(
      MembersInjector<LeaenWebP> leaenWebPMembersInjector,
      Provider<LearnContract.LearnWebIView> baseViewProvider,
      Provider<LearnContract.LearnWebIModel> baseModelProvider) {
    this.leaenWebPMembersInjector = leaenWebPMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public LeaenWebP get() {
    // Every call yields a new instance, and provider lookups happen here rather than when the
    // factory is built, so each presenter gets whatever the providers return at that moment.
    return MembersInjectors.injectMembers(
        leaenWebPMembersInjector,
        new LeaenWebP(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Only wraps the arguments in a new factory.
   */
  public static Factory<LeaenWebP> create(
      MembersInjector<LeaenWebP> leaenWebPMembersInjector,
      Provider<LearnContract.LearnWebIView> baseViewProvider,
      Provider<LearnContract.LearnWebIModel> baseModelProvider) {
    return new LeaenWebP_Factory(leaenWebPMembersInjector, baseViewProvider, baseModelProvider);
  }
}
