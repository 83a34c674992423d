/*
 * Dagger members injector for ReplayActivity. It holds a presenter provider, and injectMembers
 * hands that provider to BaseActivity_MembersInjector.injectPresenter. create wraps the provider
 * in a new injector.
 */
package com.lordenor.studentend.ui.live.activity;

import com.lordenor.studentend.base.BaseActivity_MembersInjector;
import com.lordenor.studentend.ui.live.presenter.ReplayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplayActivity_MembersInjector implements MembersInjector<ReplayActivity> {
  private final Provider<ReplayPresenter> presenterProvider;

  public ReplayActivity_MembersInjector(Provider<ReplayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReplayActivity> create(
      Provider<ReplayPresenter> presenterProvider) {
    return new ReplayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReplayActivity instance) {
    // A null instance is rejected before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
