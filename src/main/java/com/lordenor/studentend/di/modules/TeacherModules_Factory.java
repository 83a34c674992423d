/*
 * Builds a TeacherModules on each get() from the view that the wrapped provider returns at that
 * moment, so every call produces a distinct module.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.im.contract.TeacherContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherModules_Factory implements Factory<TeacherModules> {
  private final Provider<TeacherContract.TeacherIView> iViewProvider;

  public TeacherModules_Factory(Provider<TeacherContract.TeacherIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public TeacherModules get() {
    return new TeacherModules(iViewProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with this provider.
   */
  public static Factory<TeacherModules> create(Provider<TeacherContract.TeacherIView> iViewProvider) {
    return new TeacherModules_Factory(iViewProvider);
  }
}
