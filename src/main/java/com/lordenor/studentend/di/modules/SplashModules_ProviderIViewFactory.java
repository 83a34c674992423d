package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.login.contract.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts SplashModules.providerIView() to Dagger's Factory interface, so get() reads the module's
 * public iView field through providerIView().
 */
public final class SplashModules_ProviderIViewFactory implements Factory<SplashContract.SplashIView> {
  private final SplashModules module;

  public SplashModules_ProviderIViewFactory(SplashModules module) {
    this.module = module;
  }

  @Override
  public SplashContract.SplashIView get() {
    // Because iView is public and mutable, this check runs against its value at call time, and a
    // null value throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashContract.SplashIView> create(SplashModules module) {
    return new SplashModules_ProviderIViewFactory(module);
  }
}
