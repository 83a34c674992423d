/*
 * Dagger member injector for ClassDetailActivity. injectMembers rejects a null activity and then
 * hands the activity and the DoneP provider to BaseActivity_MembersInjector.injectPresenter, which
 * sets the presenter that the activity's requests go through.
 */
package com.lordenor.studentend.ui.myclass.activity;

import com.lordenor.studentend.base.BaseActivity_MembersInjector;
import com.lordenor.studentend.ui.myclass.presenter.DoneP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassDetailActivity_MembersInjector implements MembersInjector<ClassDetailActivity> {
  /**
   * Source of the presenter instance. It is passed through to injectPresenter rather than resolved
   * here.
   */
  private final Provider<DoneP> presenterProvider;

  public ClassDetailActivity_MembersInjector(Provider<DoneP> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClassDetailActivity> create(Provider<DoneP> presenterProvider) {
    return new ClassDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClassDetailActivity instance) {
    // Fails fast with a clear message instead of letting the base injector fail on a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
