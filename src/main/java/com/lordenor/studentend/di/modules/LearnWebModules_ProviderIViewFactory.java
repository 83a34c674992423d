/*
 * Supplies the LearnWebIView binding by forwarding each get() call to the wrapped module's
 * providerIView(). The module stays the same for every call.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.learn.contract.LearnContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnWebModules_ProviderIViewFactory implements Factory<LearnContract.LearnWebIView> {
  private final LearnWebModules module;

  public LearnWebModules_ProviderIViewFactory(LearnWebModules module) {
    this.module = module;
  }

  @Override
  public LearnContract.LearnWebIView get() {
    // If providerIView() returns null, checkNotNull throws a NullPointerException with this
    // message, so a consumer never receives null.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnContract.LearnWebIView> create(LearnWebModules module) {
    return new LearnWebModules_ProviderIViewFactory(module);
  }
}
