/*
 * Builds MessageLoginPresenter instances for dependency injection from a members injector and
 * providers for the view and the model. Each get() pulls one value from each provider and
 * constructs a new presenter with them. It then runs the members injector on that presenter before
 * returning it, so presenters are never shared between calls.
 */
package com.lordenor.studentend.ui.login.presenter;

import com.lordenor.studentend.ui.login.contract.MessageLoginContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageLoginPresenter_Factory implements Factory<MessageLoginPresenter> {
  private final MembersInjector<MessageLoginPresenter> messageLoginPresenterMembersInjector;

  /**
   * This provider is asked on every get(). Whether it hands out the same view each time is decided
   * by its binding, not by this factory.
   */
  private final Provider<MessageLoginContract.MessageLoginIView> baseViewProvider;

  /**
   * This supplies the MessageLoginIModel the presenter calls for its three requests, and it is
   * queried once per get().
   */
  private final Provider<MessageLoginContract.MessageLoginIModel> baseModelProvider;

  public MessageLoginPresenter_Factory(
      MembersInjector<MessageLoginPresenter> messageLoginPresenterMembersInjector,
      Provider<MessageLoginContract.MessageLoginIView> baseViewProvider,
      Provider<MessageLoginContract.MessageLoginIModel> baseModelProvider) {
    this.messageLoginPresenterMembersInjector = messageLoginPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public MessageLoginPresenter get() {
    // The view provider is called before the model provider because Java evaluates arguments left
    // to right. Any injected members are filled in only after the constructor has run.
    return MembersInjectors.injectMembers(
        messageLoginPresenterMembersInjector,
        new MessageLoginPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<MessageLoginPresenter> create(
      MembersInjector<MessageLoginPresenter> messageLoginPresenterMembersInjector,
      Provider<MessageLoginContract.MessageLoginIView> baseViewProvider,
      Provider<MessageLoginContract.MessageLoginIModel> baseModelProvider) {
    // Static entry point that behaves the same as calling the constructor with these three
    // arguments.
    return new MessageLoginPresenter_Factory(messageLoginPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
