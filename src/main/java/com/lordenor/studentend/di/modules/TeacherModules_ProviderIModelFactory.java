/*
 * Adapts TeacherModules.providerIModel() to Dagger's Factory interface, with each get() delegating
 * to the module stored at construction.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.im.contract.TeacherContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeacherModules_ProviderIModelFactory implements Factory<TeacherContract.TeacherIModel> {
  private final TeacherModules module;

  public TeacherModules_ProviderIModelFactory(TeacherModules module) {
    this.module = module;
  }

  @Override
  public TeacherContract.TeacherIModel get() {
    // A null result from the module raises a NullPointerException with this message here instead
    // of reaching the code that asked for the model.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeacherContract.TeacherIModel> create(TeacherModules module) {
    return new TeacherModules_ProviderIModelFactory(module);
  }
}
