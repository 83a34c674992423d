/*
 * Wraps ClassListModules.providerIView as a Factory. Each get() returns the view the stored module
 * currently holds, after a null check. A module whose view is null makes every get() throw
 * NullPointerException with the fixed message.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.myclass.contract.ClassContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassListModules_ProviderIViewFactory implements Factory<ClassContract.ClassIView> {
  private final ClassListModules module;

  public ClassListModules_ProviderIViewFactory(ClassListModules module) {
    this.module = module;
  }

  @Override
  public ClassContract.ClassIView get() {
    return Preconditions.checkNotNull(module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassContract.ClassIView> create(ClassListModules module) {
    return new ClassListModules_ProviderIViewFactory(module);
  }
}
