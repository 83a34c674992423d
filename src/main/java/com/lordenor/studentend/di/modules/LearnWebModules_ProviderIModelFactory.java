/*
 * Supplies the LearnWebIModel binding by delegating each get() call to the wrapped module's
 * providerIModel(). The module is fixed at construction, and every call goes through that same
 * instance.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.learn.contract.LearnContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnWebModules_ProviderIModelFactory implements Factory<LearnContract.LearnWebIModel> {
  private final LearnWebModules module;

  public LearnWebModules_ProviderIModelFactory(LearnWebModules module) {
    this.module = module;
  }

  @Override
  public LearnContract.LearnWebIModel get() {
    // If providerIModel() returns null, checkNotNull throws a NullPointerException with this
    // message, so a consumer never receives null.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnContract.LearnWebIModel> create(LearnWebModules module) {
    return new LearnWebModules_ProviderIModelFactory(module);
  }
}
