/*
 * Dagger factory for MessagePresenter that holds a members injector plus providers for the
 * overview view and model. Each get call builds a new presenter from one view and one model taken
 * from the providers, runs member injection on it and returns that same instance.
 */
package com.lordenor.studentend.ui.message.presenter;

import com.lordenor.studentend.ui.message.contract.MessageContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> messagePresenterMembersInjector;

  private final Provider<MessageContract.MessageContractIView> baseViewProvider;

  private final Provider<MessageContract.MessageContractIModel> baseModelProvider;

  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector,
      Provider<MessageContract.MessageContractIView> baseViewProvider,
      Provider<MessageContract.MessageContractIModel> baseModelProvider) {
    this.messagePresenterMembersInjector = messagePresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public MessagePresenter get() {
    // Each provider's get is called once per presenter, view first and then model, matching the
    // constructor's argument order.
    return MembersInjectors.injectMembers(
        messagePresenterMembersInjector,
        new MessagePresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector,
      Provider<MessageContract.MessageContractIView> baseViewProvider,
      Provider<MessageContract.MessageContractIModel> baseModelProvider) {
    // Static shorthand for the constructor, taking the same three arguments.
    return new MessagePresenter_Factory(
        messagePresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
