/*
 * Creates LearnP for Dagger by taking a view and a model from the two providers, building a new
 * presenter with them, and applying the members injector to it in get().
 */
package com.lordenor.studentend.ui.learn.presenter;

import com.lordenor.studentend.ui.learn.contract.LearnContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LearnP_Factory implements Factory<LearnP> {
  private final MembersInjector<LearnP> learnPMembersInjector;

  private final Provider<LearnContract.LearnIView> baseViewProvider;

  private final Provider<LearnContract.LearnIModel> baseModelProvider;

  public LearnP_Factory(
      MembersInjector<LearnP> learnPMembersInjector,
      Provider<LearnContract.LearnIView> baseViewProvider,
      Provider<LearnContract.LearnIModel> baseModelProvider) {
    this.learnPMembersInjector = learnPMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public LearnP get() {
    // injectMembers runs learnPMembersInjector on the newly built presenter and returns it, so
    // injected fields are set only after the constructor has run.
    return MembersInjectors.injectMembers(
        learnPMembersInjector,
        new LearnP(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * No dependency is resolved here, and resolution waits for get().
   */
  public static Factory<LearnP> create(
      MembersInjector<LearnP> learnPMembersInjector,
      Provider<LearnContract.LearnIView> baseViewProvider,
      Provider<LearnContract.LearnIModel> baseModelProvider) {
    return new LearnP_Factory(learnPMembersInjector, baseViewProvider, baseModelProvider);
  }
}
