/*
 * Adapts TeacherModules.providerIView() to Dagger's Factory interface, so each get() returns the
 * view held by the module stored at construction.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.im.contract.TeacherContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeacherModules_ProviderIViewFactory implements Factory<TeacherContract.TeacherIView> {
  private final TeacherModules module;

  public TeacherModules_ProviderIViewFactory(TeacherModules module) {
    this.module = module;
  }

  @Override
  public TeacherContract.TeacherIView get() {
    // A module built with a null view makes this throw a NullPointerException with the message
    // below instead of returning null.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeacherContract.TeacherIView> create(TeacherModules module) {
    return new TeacherModules_ProviderIViewFactory(module);
  }
}
