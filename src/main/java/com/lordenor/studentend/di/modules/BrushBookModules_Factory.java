/*
 * Creates a BrushBookModules on every get() by asking the stored provider for a view and passing
 * it to the module constructor. Nothing is cached, so each call builds a new module holding
 * whatever view the provider returns at that moment.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.brush.contract.BrushBookC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrushBookModules_Factory implements Factory<BrushBookModules> {
  private final Provider<BrushBookC.BrushBookIView> iViewProvider;

  public BrushBookModules_Factory(Provider<BrushBookC.BrushBookIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public BrushBookModules get() {
    return new BrushBookModules(iViewProvider.get());
  }

  public static Factory<BrushBookModules> create(Provider<BrushBookC.BrushBookIView> iViewProvider) {
    return new BrushBookModules_Factory(iViewProvider);
  }
}
