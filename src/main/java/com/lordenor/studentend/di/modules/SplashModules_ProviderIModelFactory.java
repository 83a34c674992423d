package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.login.contract.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts SplashModules.providerIModel() to Dagger's Factory interface, with each get() delegating
 * to the module stored at construction.
 */
public final class SplashModules_ProviderIModelFactory implements Factory<SplashContract.SplashIModel> {
  private final SplashModules module;

  public SplashModules_ProviderIModelFactory(SplashModules module) {
    this.module = module;
  }

  @Override
  public SplashContract.SplashIModel get() {
    // A null result from the module raises a NullPointerException with this message here instead
    // of letting null reach the code that asked for the model.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashContract.SplashIModel> create(SplashModules module) {
    return new SplashModules_ProviderIModelFactory(module);
  }
}
