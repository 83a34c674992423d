/*
 * Wraps BrushQueModules.providerIView as a Factory. Each get() returns the view the stored module
 * was constructed with, after a null check. A module built with a null view makes every get()
 * throw NullPointerException with the fixed message.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.brush.contract.BrushQueC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrushQueModules_ProviderIViewFactory implements Factory<BrushQueC.BrushQueIView> {
  private final BrushQueModules module;

  public BrushQueModules_ProviderIViewFactory(BrushQueModules module) {
    this.module = module;
  }

  @Override
  public BrushQueC.BrushQueIView get() {
    return Preconditions.checkNotNull(module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrushQueC.BrushQueIView> create(BrushQueModules module) {
    return new BrushQueModules_ProviderIViewFactory(module);
  }
}
