/*
 * Dagger factory for CorrectP. It keeps a members injector and providers for the view and the
 * model. get() pulls one value from each provider, builds the presenter with view then model, and
 * runs the members injector on it. create() only wraps the three arguments in a new factory.
 */
package com.lordenor.studentend.ui.correct.presenter;

import com.lordenor.studentend.ui.correct.contract.CorrectContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CorrectP_Factory implements Factory<CorrectP> {
  private final MembersInjector<CorrectP> correctPMembersInjector;

  private final Provider<CorrectContract.CorrectIView> baseViewProvider;

  private final Provider<CorrectContract.CorrectIModel> baseModelProvider;

  public CorrectP_Factory(
      MembersInjector<CorrectP> correctPMembersInjector,
      Provider<CorrectContract.CorrectIView> baseViewProvider,
      Provider<CorrectContract.CorrectIModel> baseModelProvider) {
    this.correctPMembersInjector = correctPMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public CorrectP get() {
    // Both providers are called on every get(), so each presenter gets whatever its bindings
    // supply at that moment.
    return MembersInjectors.injectMembers(
        correctPMembersInjector, new CorrectP(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<CorrectP> create(
      MembersInjector<CorrectP> correctPMembersInjector,
      Provider<CorrectContract.CorrectIView> baseViewProvider,
      Provider<CorrectContract.CorrectIModel> baseModelProvider) {
    return new CorrectP_Factory(correctPMembersInjector, baseViewProvider, baseModelProvider);
  }
}
