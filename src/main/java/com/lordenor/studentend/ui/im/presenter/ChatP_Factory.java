/*
 * Builds ChatP for Dagger: each get call takes a view and a model from their providers, constructs
 * a new presenter with them and then runs the members injector on it. create only bundles the
 * three dependencies into a new factory.
 */
package com.lordenor.studentend.ui.im.presenter;

import com.lordenor.studentend.ui.im.contract.ChatContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatP_Factory implements Factory<ChatP> {
  private final MembersInjector<ChatP> chatPMembersInjector;

  private final Provider<ChatContract.ChatIView> baseViewProvider;

  private final Provider<ChatContract.ChatIModel> baseModelProvider;

  public ChatP_Factory(
      MembersInjector<ChatP> chatPMembersInjector,
      Provider<ChatContract.ChatIView> baseViewProvider,
      Provider<ChatContract.ChatIModel> baseModelProvider) {
    this.chatPMembersInjector = chatPMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public ChatP get() {
    // The view provider is read before the model provider on every call, so each presenter gets
    // whatever instances those providers return at that moment.
    return MembersInjectors.injectMembers(
        chatPMembersInjector, new ChatP(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<ChatP> create(
      MembersInjector<ChatP> chatPMembersInjector,
      Provider<ChatContract.ChatIView> baseViewProvider,
      Provider<ChatContract.ChatIModel> baseModelProvider) {
    return new ChatP_Factory(chatPMembersInjector, baseViewProvider, baseModelProvider);
  }
}
