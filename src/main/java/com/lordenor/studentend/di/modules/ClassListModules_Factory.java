/*
 * Creates a ClassListModules on every get() by asking the stored provider for a ClassContract view
 * and passing it to the module constructor. Nothing is cached, so each call yields a new module
 * holding the view the provider returns at that moment.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.myclass.contract.ClassContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassListModules_Factory implements Factory<ClassListModules> {
  private final Provider<ClassContract.ClassIView> iViewProvider;

  public ClassListModules_Factory(Provider<ClassContract.ClassIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public ClassListModules get() {
    return new ClassListModules(iViewProvider.get());
  }

  public static Factory<ClassListModules> create(Provider<ClassContract.ClassIView> iViewProvider) {
    return new ClassListModules_Factory(iViewProvider);
  }
}
