/*
 * Builds SplashModel instances for dependency injection. Each get() constructs a new SplashModel
 * and runs the stored members injector on it before returning it.
 */
package com.lordenor.studentend.ui.login.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SplashModel_Factory implements Factory<SplashModel> {
  private final MembersInjector<SplashModel> splashModelMembersInjector;

  public SplashModel_Factory(MembersInjector<SplashModel> splashModelMembersInjector) {
    this.splashModelMembersInjector = splashModelMembersInjector;
  }

  @Override
  public SplashModel get() {
    // A fresh model is created on every call, and the injector fills any injected members before
    // the instance is handed out.
    return MembersInjectors.injectMembers(splashModelMembersInjector, new SplashModel());
  }

  public static Factory<SplashModel> create(MembersInjector<SplashModel> splashModelMembersInjector) {
    return new SplashModel_Factory(splashModelMembersInjector);
  }
}
