/*
 * Fills the Presenter field of a MessageLoginActivity. injectMembers hands the instance and the
 * provider to BaseActivity_MembersInjector.injectPresenter, which does the assignment. create is a
 * static factory that wraps the same constructor.
 */
package com.lordenor.studentend.ui.login.activity;

import com.lordenor.studentend.base.BaseActivity_MembersInjector;
import com.lordenor.studentend.ui.login.presenter.MessageLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageLoginActivity_MembersInjector
    implements MembersInjector<MessageLoginActivity> {
  private final Provider<MessageLoginPresenter> presenterProvider;

  public MessageLoginActivity_MembersInjector(
      Provider<MessageLoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageLoginActivity> create(
      Provider<MessageLoginPresenter> presenterProvider) {
    return new MessageLoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageLoginActivity instance) {
    // A null target is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter instance comes from the provider at the moment of injection, not when this
    // injector is created.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
