/*
 * Creates a BrushQueModules on every get() by asking the stored provider for a view and passing it
 * to the module constructor. Nothing is cached, so each call builds a new module holding whatever
 * view the provider returns at that moment.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.brush.contract.BrushQueC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrushQueModules_Factory implements Factory<BrushQueModules> {
  private final Provider<BrushQueC.BrushQueIView> iViewProvider;

  public BrushQueModules_Factory(Provider<BrushQueC.BrushQueIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public BrushQueModules get() {
    return new BrushQueModules(iViewProvider.get());
  }

  public static Factory<BrushQueModules> create(Provider<BrushQueC.BrushQueIView> iViewProvider) {
    return new BrushQueModules_Factory(iViewProvider);
  }
}
