/*
 * Dagger factory for UploadM. get() constructs a fresh model with the no-argument constructor,
 * passes it through the stored members injector and returns it, so no instance is shared between
 * calls.
 */
package com.lordenor.studentend.ui.correct.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UploadM_Factory implements Factory<UploadM> {
  private final MembersInjector<UploadM> uploadMMembersInjector;

  public UploadM_Factory(MembersInjector<UploadM> uploadMMembersInjector) {
    this.uploadMMembersInjector = uploadMMembersInjector;
  }

  @Override
  public UploadM get() {
    return MembersInjectors.injectMembers(uploadMMembersInjector, new UploadM());
  }

  public static Factory<UploadM> create(MembersInjector<UploadM> uploadMMembersInjector) {
    return new UploadM_Factory(uploadMMembersInjector);
  }
}
