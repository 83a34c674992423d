/*
 * Wraps BrushQueModules.providerIModel as a Factory. Each get() asks the stored module for a model
 * and checks the result with Preconditions.checkNotNull. A null model would raise
 * NullPointerException with the fixed message rather than reach the consumer.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.brush.contract.BrushQueC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrushQueModules_ProviderIModelFactory implements Factory<BrushQueC.BrushQueIModel> {
  private final BrushQueModules module;

  public BrushQueModules_ProviderIModelFactory(BrushQueModules module) {
    this.module = module;
  }

  @Override
  public BrushQueC.BrushQueIModel get() {
    // The module builds a new BrushQueM per call, so every get() returns a distinct model
    // instance.
    return Preconditions.checkNotNull(module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrushQueC.BrushQueIModel> create(BrushQueModules module) {
    return new BrushQueModules_ProviderIModelFactory(module);
  }
}
