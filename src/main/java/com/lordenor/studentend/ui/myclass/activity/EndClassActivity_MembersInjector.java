/*
 * Dagger members injector that fills the presenter field declared in BaseActivity on an
 * EndClassActivity, using the provider it was created with.
 */
package com.lordenor.studentend.ui.myclass.activity;

import com.lordenor.studentend.base.BaseActivity_MembersInjector;
import com.lordenor.studentend.ui.myclass.presenter.EndClassP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndClassActivity_MembersInjector implements MembersInjector<EndClassActivity> {
  private final Provider<EndClassP> presenterProvider;

  public EndClassActivity_MembersInjector(Provider<EndClassP> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EndClassActivity> create(Provider<EndClassP> presenterProvider) {
    return new EndClassActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EndClassActivity instance) {
    // A null target is rejected with NullPointerException before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the base injector, because the presenter field belongs to BaseActivity.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
