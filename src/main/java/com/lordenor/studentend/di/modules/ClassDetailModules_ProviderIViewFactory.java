/*
 * Wraps ClassDetailModules.providerIView as a Factory. Each get() returns the view the stored
 * module currently holds, after a null check. A module whose view is null makes every get() throw
 * NullPointerException with the fixed message.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.myclass.contract.DoneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassDetailModules_ProviderIViewFactory implements Factory<DoneContract.DoneIView> {
  private final ClassDetailModules module;

  public ClassDetailModules_ProviderIViewFactory(ClassDetailModules module) {
    this.module = module;
  }

  @Override
  public DoneContract.DoneIView get() {
    return Preconditions.checkNotNull(module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DoneContract.DoneIView> create(ClassDetailModules module) {
    return new ClassDetailModules_ProviderIViewFactory(module);
  }
}
