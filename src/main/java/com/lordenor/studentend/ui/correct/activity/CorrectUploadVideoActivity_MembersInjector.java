/*
 * Fills in the presenter of a CorrectUploadVideoActivity. create or the constructor keeps a
 * provider of UploadP, and injectMembers hands the activity and that provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.lordenor.studentend.ui.correct.activity;

import com.lordenor.studentend.base.BaseActivity_MembersInjector;
import com.lordenor.studentend.ui.correct.presenter.UploadP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CorrectUploadVideoActivity_MembersInjector implements MembersInjector<CorrectUploadVideoActivity> {
  private final Provider<UploadP> presenterProvider;

  public CorrectUploadVideoActivity_MembersInjector(Provider<UploadP> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CorrectUploadVideoActivity> create(
      Provider<UploadP> presenterProvider) {
    return new CorrectUploadVideoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CorrectUploadVideoActivity instance) {
    // A null target is rejected with NullPointerException before anything is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
