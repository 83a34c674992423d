/*
 * Sets the presenter of a LiveDetailActivity from a Provider of LiveDetailP. create wraps the
 * provider, and injectMembers rejects a null target before handing the assignment to the
 * BaseActivity injector.
 */
package com.lordenor.studentend.ui.live.activity;

import com.lordenor.studentend.base.BaseActivity_MembersInjector;
import com.lordenor.studentend.ui.live.presenter.LiveDetailP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveDetailActivity_MembersInjector implements MembersInjector<LiveDetailActivity> {
  private final Provider<LiveDetailP> presenterProvider;

  public LiveDetailActivity_MembersInjector(Provider<LiveDetailP> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveDetailActivity> create(Provider<LiveDetailP> presenterProvider) {
    return new LiveDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to BaseActivity, so its injector does the assignment rather than
    // this class.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
