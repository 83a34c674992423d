/*
 * Wraps ClassDetailModules.providerIModel as a Factory. Each get() asks the stored module for a
 * model and checks the result with Preconditions.checkNotNull. A null model would raise
 * NullPointerException with the fixed message rather than reach the consumer.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.myclass.contract.DoneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassDetailModules_ProviderIModelFactory implements Factory<DoneContract.DoneIModel> {
  private final ClassDetailModules module;

  public ClassDetailModules_ProviderIModelFactory(ClassDetailModules module) {
    this.module = module;
  }

  @Override
  public DoneContract.DoneIModel get() {
    // The module builds a new DoneModel per call, so every get() returns a distinct model
    // instance.
    return Preconditions.checkNotNull(module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DoneContract.DoneIModel> create(ClassDetailModules module) {
    return new ClassDetailModules_ProviderIModelFactory(module);
  }
}
