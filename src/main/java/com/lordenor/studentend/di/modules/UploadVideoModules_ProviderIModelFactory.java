package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.correct.contract.UploadVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts UploadVideoModules.providerIModel() to Dagger's Factory interface, with each get()
 * delegating to the module stored at construction and receiving a new UploadM each time.
 */
public final class UploadVideoModules_ProviderIModelFactory implements Factory<UploadVideoContract.UploadIModel> {
  private final UploadVideoModules module;

  public UploadVideoModules_ProviderIModelFactory(UploadVideoModules module) {
    this.module = module;
  }

  @Override
  public UploadVideoContract.UploadIModel get() {
    // A null result from the module raises a NullPointerException with this message here instead
    // of letting null flow on to the code that requested the model.
    return Preconditions.checkNotNull(
        module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadVideoContract.UploadIModel> create(UploadVideoModules module) {
    return new UploadVideoModules_ProviderIModelFactory(module);
  }
}
