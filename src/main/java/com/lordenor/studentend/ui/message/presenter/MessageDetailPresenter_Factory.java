/*
 * Dagger factory for MessageDetailPresenter that keeps a members injector and providers for the
 * view and the model. Each get call pulls a view and a model from the providers, builds a
 * presenter with them and runs the members injector on it. The providers decide whether those view
 * and model objects are shared or new.
 */
package com.lordenor.studentend.ui.message.presenter;

import com.lordenor.studentend.ui.message.contract.MessageDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageDetailPresenter_Factory implements Factory<MessageDetailPresenter> {
  private final MembersInjector<MessageDetailPresenter> messageDetailPresenterMembersInjector;

  private final Provider<MessageDetailContract.MessageDetailContractIView> baseViewProvider;

  private final Provider<MessageDetailContract.MessageDetailContractIModel> baseModelProvider;

  public MessageDetailPresenter_Factory(
      MembersInjector<MessageDetailPresenter> messageDetailPresenterMembersInjector,
      Provider<MessageDetailContract.MessageDetailContractIView> baseViewProvider,
      Provider<MessageDetailContract.MessageDetailContractIModel> baseModelProvider) {
    this.messageDetailPresenterMembersInjector = messageDetailPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public MessageDetailPresenter get() {
    // The constructor runs first with both dependencies and member injection runs after it, so
    // injected fields are set only once BasePresenter has received the view and model.
    return MembersInjectors.injectMembers(
        messageDetailPresenterMembersInjector,
        new MessageDetailPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<MessageDetailPresenter> create(
      MembersInjector<MessageDetailPresenter> messageDetailPresenterMembersInjector,
      Provider<MessageDetailContract.MessageDetailContractIView> baseViewProvider,
      Provider<MessageDetailContract.MessageDetailContractIModel> baseModelProvider) {
    return new MessageDetailPresenter_Factory(
        messageDetailPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
