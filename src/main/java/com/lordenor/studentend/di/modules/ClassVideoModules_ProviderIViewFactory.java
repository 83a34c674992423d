/*
 * Wraps ClassVideoModules.providerIView as a Factory. Each get() returns the view fixed when the
 * stored module was constructed, after a null check. A module built with a null view makes every
 * get() throw NullPointerException with the fixed message.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.myclass.contract.ToDoVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassVideoModules_ProviderIViewFactory implements Factory<ToDoVideoContract.ToDoVideoIView> {
  private final ClassVideoModules module;

  public ClassVideoModules_ProviderIViewFactory(ClassVideoModules module) {
    this.module = module;
  }

  @Override
  public ToDoVideoContract.ToDoVideoIView get() {
    // The view field is private and set only in the constructor, so every get() on one module
    // yields the same view object.
    return Preconditions.checkNotNull(module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToDoVideoContract.ToDoVideoIView> create(ClassVideoModules module) {
    return new ClassVideoModules_ProviderIViewFactory(module);
  }
}
