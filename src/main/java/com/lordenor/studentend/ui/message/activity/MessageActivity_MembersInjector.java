/*
 * Dagger members injector for MessageActivity: it holds a presenter provider and fills the
 * activity's presenter through BaseActivity_MembersInjector.injectPresenter.
 */
package com.lordenor.studentend.ui.message.activity;

import com.lordenor.studentend.base.BaseActivity_MembersInjector;
import com.lordenor.studentend.ui.message.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  private final Provider<MessagePresenter> presenterProvider;

  public MessageActivity_MembersInjector(Provider<MessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageActivity> create(
      Provider<MessagePresenter> presenterProvider) {
    return new MessageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    // A null activity is rejected with a NullPointerException before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter member is handled on BaseActivity's side, so BaseActivity's injector sets it
    // from the provider.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
