/*
 * Wraps BrushBookModules.providerIView as a Factory. Each get() returns the view that the stored
 * module was constructed with, after a null check. A module built with a null view makes every
 * get() throw NullPointerException with the fixed message.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.brush.contract.BrushBookC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrushBookModules_ProviderIViewFactory implements Factory<BrushBookC.BrushBookIView> {
  private final BrushBookModules module;

  public BrushBookModules_ProviderIViewFactory(BrushBookModules module) {
    this.module = module;
  }

  @Override
  public BrushBookC.BrushBookIView get() {
    return Preconditions.checkNotNull(module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrushBookC.BrushBookIView> create(BrushBookModules module) {
    return new BrushBookModules_ProviderIViewFactory(module);
  }
}
