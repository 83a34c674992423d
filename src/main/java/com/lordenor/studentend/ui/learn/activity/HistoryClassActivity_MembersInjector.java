/*
 * Dagger MembersInjector for HistoryClassActivity. It holds a Provider of ClassP, and
 * injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectPresenter, so the presenter is set on the field that the
 * shared base activity holds.
 */
package com.lordenor.studentend.ui.learn.activity;

import com.lordenor.studentend.base.BaseActivity_MembersInjector;
import com.lordenor.studentend.ui.learn.presenter.ClassP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryClassActivity_MembersInjector implements MembersInjector<HistoryClassActivity> {
  private final Provider<ClassP> presenterProvider;

  public HistoryClassActivity_MembersInjector(Provider<ClassP> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryClassActivity> create(Provider<ClassP> presenterProvider) {
    return new HistoryClassActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HistoryClassActivity instance) {
    // A null activity is refused with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
