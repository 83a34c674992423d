/*
 * Sets the presenter on a UserDetailsActivity for Dagger. create wraps a Provider of
 * UserPresenter, and injectMembers passes the instance and that provider to
 * BaseActivity_MembersInjector.injectPresenter, which does the assignment.
 */
package com.lordenor.studentend.ui.login.activity;

import com.lordenor.studentend.base.BaseActivity_MembersInjector;
import com.lordenor.studentend.ui.login.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserDetailsActivity_MembersInjector implements MembersInjector<UserDetailsActivity> {
  private final Provider<UserPresenter> presenterProvider;

  public UserDetailsActivity_MembersInjector(Provider<UserPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserDetailsActivity> create(
      Provider<UserPresenter> presenterProvider) {
    return new UserDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserDetailsActivity instance) {
    // A null target fails at once with this message instead of reaching the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
