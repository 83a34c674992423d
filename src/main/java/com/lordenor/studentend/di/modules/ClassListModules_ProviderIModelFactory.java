/*
 * Wraps ClassListModules.providerIModel as a Factory. Each get() asks the stored module for a
 * model and checks the result with Preconditions.checkNotNull. A null model would raise
 * NullPointerException with the fixed message rather than reach the consumer.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.myclass.contract.ClassContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassListModules_ProviderIModelFactory implements Factory<ClassContract.ClassIModel> {
  private final ClassListModules module;

  public ClassListModules_ProviderIModelFactory(ClassListModules module) {
    this.module = module;
  }

  @Override
  public ClassContract.ClassIModel get() {
    // The module builds a new ClassModel per call, so every get() returns a distinct model
    // instance.
    return Preconditions.checkNotNull(module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassContract.ClassIModel> create(ClassListModules module) {
    return new ClassListModules_ProviderIModelFactory(module);
  }
}
