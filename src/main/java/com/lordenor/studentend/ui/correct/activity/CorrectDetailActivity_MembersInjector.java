/*
 * Fills in the presenter of a CorrectDetailActivity. create or the constructor keeps a provider of
 * CorrectDetailP, and injectMembers hands the activity and that provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.lordenor.studentend.ui.correct.activity;

import com.lordenor.studentend.base.BaseActivity_MembersInjector;
import com.lordenor.studentend.ui.correct.presenter.CorrectDetailP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CorrectDetailActivity_MembersInjector implements MembersInjector<CorrectDetailActivity> {
  private final Provider<CorrectDetailP> presenterProvider;

  public CorrectDetailActivity_MembersInjector(Provider<CorrectDetailP> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CorrectDetailActivity> create(
      Provider<CorrectDetailP> presenterProvider) {
    return new CorrectDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CorrectDetailActivity instance) {
    // A null target is rejected with NullPointerException before anything is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
