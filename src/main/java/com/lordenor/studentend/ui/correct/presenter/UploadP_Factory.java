/*
 * Dagger factory for UploadP. It stores a members injector and providers for the upload view and
 * model. get() draws one value from each provider, constructs the presenter with view then model,
 * and runs the members injector on the result. create() simply wraps the three arguments in a new
 * factory.
 */
package com.lordenor.studentend.ui.correct.presenter;

import com.lordenor.studentend.ui.correct.contract.UploadVideoContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UploadP_Factory implements Factory<UploadP> {
  private final MembersInjector<UploadP> uploadPMembersInjector;

  private final Provider<UploadVideoContract.UploadIView> baseViewProvider;

  private final Provider<UploadVideoContract.UploadIModel> baseModelProvider;

  public UploadP_Factory(
      MembersInjector<UploadP> uploadPMembersInjector,
      Provider<UploadVideoContract.UploadIView> baseViewProvider,
      Provider<UploadVideoContract.UploadIModel> baseModelProvider) {
    this.uploadPMembersInjector = uploadPMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public UploadP get() {
    // A new presenter is built on every call, and both providers are asked again each time.
    return MembersInjectors.injectMembers(
        uploadPMembersInjector, new UploadP(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<UploadP> create(
      MembersInjector<UploadP> uploadPMembersInjector,
      Provider<UploadVideoContract.UploadIView> baseViewProvider,
      Provider<UploadVideoContract.UploadIModel> baseModelProvider) {
    return new UploadP_Factory(uploadPMembersInjector, baseViewProvider, baseModelProvider);
  }
}
