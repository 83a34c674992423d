/*
 * Builds ClassP instances for Dagger: each get() call asks the two providers for a view and a
 * model, constructs a new presenter with them, then runs the members injector on it before
 * returning it.
 */
package com.lordenor.studentend.ui.learn.presenter;

import com.lordenor.studentend.ui.learn.contract.HistoryClassContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClassP_Factory implements Factory<ClassP> {
  private final MembersInjector<ClassP> classPMembersInjector;

  private final Provider<HistoryClassContract.HistoryClassIView> baseViewProvider;

  private final Provider<HistoryClassContract.HistoryClassIModel> baseModelProvider;

  public ClassP_Factory(
      MembersInjector<ClassP> classPMembersInjector,
      Provider<HistoryClassContract.HistoryClassIView> baseViewProvider,
      Provider<HistoryClassContract.HistoryClassIModel> baseModelProvider) {
    this.classPMembersInjector = classPMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public ClassP get() {
    // A fresh presenter is created per call, and injectMembers applies classPMembersInjector to it
    // and returns the same instance, so field injection happens after the constructor.
    return MembersInjectors.injectMembers(
        classPMembersInjector,
        new ClassP(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Only wraps the three arguments, and no provider is called until get().
   */
  public static Factory<ClassP> create(
      MembersInjector<ClassP> classPMembersInjector,
      Provider<HistoryClassContract.HistoryClassIView> baseViewProvider,
      Provider<HistoryClassContract.HistoryClassIModel> baseModelProvider) {
    return new ClassP_Factory(classPMembersInjector, baseViewProvider, baseModelProvider);
  }
}
