package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.correct.contract.UploadVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts UploadVideoModules.providerIView() to Dagger's Factory interface, so get() reads the
 * module's public iView field through providerIView().
 */
public final class UploadVideoModules_ProviderIViewFactory implements Factory<UploadVideoContract.UploadIView> {
  private final UploadVideoModules module;

  public UploadVideoModules_ProviderIViewFactory(UploadVideoModules module) {
    this.module = module;
  }

  @Override
  public UploadVideoContract.UploadIView get() {
    // The check applies to the field's value at call time, so a view that is null then, whether
    // passed in or assigned later, throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadVideoContract.UploadIView> create(UploadVideoModules module) {
    return new UploadVideoModules_ProviderIViewFactory(module);
  }
}
