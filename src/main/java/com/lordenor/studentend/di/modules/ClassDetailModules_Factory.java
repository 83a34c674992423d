/*
 * Creates a ClassDetailModules on every get() by asking the stored provider for a DoneContract
 * view and passing it to the module constructor. Nothing is cached, so each call yields a new
 * module holding the view the provider returns at that moment.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.myclass.contract.DoneContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassDetailModules_Factory implements Factory<ClassDetailModules> {
  private final Provider<DoneContract.DoneIView> iViewProvider;

  public ClassDetailModules_Factory(Provider<DoneContract.DoneIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public ClassDetailModules get() {
    return new ClassDetailModules(iViewProvider.get());
  }

  public static Factory<ClassDetailModules> create(Provider<DoneContract.DoneIView> iViewProvider) {
    return new ClassDetailModules_Factory(iViewProvider);
  }
}
