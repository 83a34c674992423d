/*
 * Wraps BrushBookModules.providerIModel as a Factory. Each get() asks the stored module for a
 * model and checks the result with Preconditions.checkNotNull. A null model would therefore raise
 * NullPointerException carrying the fixed message rather than reach the consumer.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.brush.contract.BrushBookC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrushBookModules_ProviderIModelFactory implements Factory<BrushBookC.BrushBookIModel> {
  private final BrushBookModules module;

  public BrushBookModules_ProviderIModelFactory(BrushBookModules module) {
    this.module = module;
  }

  @Override
  public BrushBookC.BrushBookIModel get() {
    // The module builds a new BrushBookM per call, so every get() returns a distinct model
    // instance.
    return Preconditions.checkNotNull(module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrushBookC.BrushBookIModel> create(BrushBookModules module) {
    return new BrushBookModules_ProviderIModelFactory(module);
  }
}
