/*
 * Injects LearnWebActivity's presenter by passing the provider to BaseActivity's injector, which
 * sets the presenter field; create wraps a provider so Dagger can build this injector.
 */
package com.lordenor.studentend.ui.learn.activity;

import com.lordenor.studentend.base.BaseActivity_MembersInjector;
import com.lordenor.studentend.ui.learn.presenter.LeaenWebP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnWebActivity_MembersInjector implements MembersInjector<LearnWebActivity> {
  private final Provider<LeaenWebP> presenterProvider;

  public LearnWebActivity_MembersInjector(Provider<LeaenWebP> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LearnWebActivity> create(Provider<LeaenWebP> presenterProvider) {
    return new LearnWebActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LearnWebActivity instance) {
    // A null target is rejected before the provider is touched, so no presenter is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
