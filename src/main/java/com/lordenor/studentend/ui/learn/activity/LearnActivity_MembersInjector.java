/*
 * Injects a LearnActivity's members. injectMembers rejects a null instance, then passes the
 * presenter provider to BaseActivity_MembersInjector.injectPresenter, which sets the activity's
 * LearnP from it.
 */
package com.lordenor.studentend.ui.learn.activity;

import com.lordenor.studentend.base.BaseActivity_MembersInjector;
import com.lordenor.studentend.ui.learn.presenter.LearnP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnActivity_MembersInjector implements MembersInjector<LearnActivity> {
  /**
   * Supplies the LearnP used on each injectMembers call.
   */
  private final Provider<LearnP> presenterProvider;

  public LearnActivity_MembersInjector(Provider<LearnP> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LearnActivity> create(Provider<LearnP> presenterProvider) {
    return new LearnActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LearnActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
