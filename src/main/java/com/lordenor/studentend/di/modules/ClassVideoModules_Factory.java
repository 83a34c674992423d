package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.myclass.contract.ToDoVideoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassVideoModules_Factory implements Factory<ClassVideoModules> {
  private final Provider<ToDoVideoContract.ToDoVideoIView> iViewProvider;

  public ClassVideoModules_Factory(Provider<ToDoVideoContract.ToDoVideoIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public ClassVideoModules get() {
    return new ClassVideoModules(iViewProvider.get());
  }

  public static Factory<ClassVideoModules> create(Provider<ToDoVideoContract.ToDoVideoIView> iViewProvider) {
    return new ClassVideoModules_Factory(iViewProvider);
  }
}
