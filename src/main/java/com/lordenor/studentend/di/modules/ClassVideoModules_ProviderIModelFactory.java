/*
 * Wraps ClassVideoModules.providerIModel as a Factory. Each get() asks the stored module for a
 * model and checks the result with Preconditions.checkNotNull. A null model would raise
 * NullPointerException with the fixed message rather than reach the consumer.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.myclass.contract.ToDoVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassVideoModules_ProviderIModelFactory implements Factory<ToDoVideoContract.ToDoVideoIModel> {
  private final ClassVideoModules module;

  public ClassVideoModules_ProviderIModelFactory(ClassVideoModules module) {
    this.module = module;
  }

  @Override
  public ToDoVideoContract.ToDoVideoIModel get() {
    return Preconditions.checkNotNull(module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToDoVideoContract.ToDoVideoIModel> create(ClassVideoModules module) {
    return new ClassVideoModules_ProviderIModelFactory(module);
  }
}
