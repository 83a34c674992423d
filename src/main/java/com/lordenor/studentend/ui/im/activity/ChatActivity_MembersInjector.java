/*
 * Injects a ChatActivity by handing its presenter provider to the BaseActivity helper, which fills
 * the presenter, the one member set here.
 */
package com.lordenor.studentend.ui.im.activity;

import com.lordenor.studentend.base.BaseActivity_MembersInjector;
import com.lordenor.studentend.ui.im.presenter.ChatP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<ChatP> presenterProvider;

  public ChatActivity_MembersInjector(Provider<ChatP> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatActivity> create(Provider<ChatP> presenterProvider) {
    return new ChatActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // A null activity fails at once with a clear NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
