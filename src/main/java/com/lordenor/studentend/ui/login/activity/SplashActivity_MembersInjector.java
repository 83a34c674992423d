/*
 * Fills the Presenter field of a SplashActivity. injectMembers passes the instance and the
 * provider to BaseActivity_MembersInjector.injectPresenter, which does the assignment. create is a
 * static shorthand for the constructor.
 */
package com.lordenor.studentend.ui.login.activity;

import com.lordenor.studentend.base.BaseActivity_MembersInjector;
import com.lordenor.studentend.ui.login.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null target fails with NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter comes from the provider when injection runs, not when the injector is built.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
