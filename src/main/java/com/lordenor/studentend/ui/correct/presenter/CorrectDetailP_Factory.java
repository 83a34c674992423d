/*
 * Dagger factory for CorrectDetailP. It holds a members injector plus providers for the view and
 * the model. Each get() call asks both providers for a value and passes them to the presenter
 * constructor, view first and model second. It then runs the members injector on the new
 * presenter. The static create method just wraps the three arguments in a new factory.
 */
package com.lordenor.studentend.ui.correct.presenter;

import com.lordenor.studentend.ui.correct.contract.CorrectDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CorrectDetailP_Factory implements Factory<CorrectDetailP> {
  private final MembersInjector<CorrectDetailP> correctDetailPMembersInjector;

  private final Provider<CorrectDetailContract.CorrectDetailIView> baseViewProvider;

  private final Provider<CorrectDetailContract.CorrectDetailIModel> baseModelProvider;

  public CorrectDetailP_Factory(
      MembersInjector<CorrectDetailP> correctDetailPMembersInjector,
      Provider<CorrectDetailContract.CorrectDetailIView> baseViewProvider,
      Provider<CorrectDetailContract.CorrectDetailIModel> baseModelProvider) {
    this.correctDetailPMembersInjector = correctDetailPMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public CorrectDetailP get() {
    // The providers are queried on every call. Whether the view and model are shared or fresh
    // therefore depends on their bindings, not on this factory.
    return MembersInjectors.injectMembers(
        correctDetailPMembersInjector, new CorrectDetailP(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<CorrectDetailP> create(
      MembersInjector<CorrectDetailP> correctDetailPMembersInjector,
      Provider<CorrectDetailContract.CorrectDetailIView> baseViewProvider,
      Provider<CorrectDetailContract.CorrectDetailIModel> baseModelProvider) {
    return new CorrectDetailP_Factory(correctDetailPMembersInjector, baseViewProvider, baseModelProvider);
  }
}
