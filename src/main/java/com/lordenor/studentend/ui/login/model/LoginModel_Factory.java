/*
 * Builds LoginModel instances for dependency injection. Each get() constructs a fresh LoginModel,
 * runs the stored members injector on it and returns it.
 */
package com.lordenor.studentend.ui.login.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginModel_Factory implements Factory<LoginModel> {
  private final MembersInjector<LoginModel> loginModelMembersInjector;

  public LoginModel_Factory(MembersInjector<LoginModel> loginModelMembersInjector) {
    this.loginModelMembersInjector = loginModelMembersInjector;
  }

  @Override
  public LoginModel get() {
    // injectMembers applies any field or method injection to the new instance and returns that
    // same instance, so no LoginModel is ever reused.
    return MembersInjectors.injectMembers(
        loginModelMembersInjector, new LoginModel());
  }

  public static Factory<LoginModel> create(MembersInjector<LoginModel> loginModelMembersInjector) {
    return new LoginModel_Factory(loginModelMembersInjector);
  }
}
