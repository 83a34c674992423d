/*
 * Dagger MembersInjector for LoginActivity. create wraps a LoginPresenter provider, and
 * injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectPresenter, which sets the presenter held by the base
 * activity.
 */
package com.lordenor.studentend.ui.login.activity;

import com.lordenor.studentend.base.BaseActivity_MembersInjector;
import com.lordenor.studentend.ui.login.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
