/*
 * Dagger factory for UserPresenter: get builds a new presenter from the current view and model
 * providers on every call, then passes it through the members injector and returns the injected
 * instance.
 */
package com.lordenor.studentend.ui.login.presenter;

import com.lordenor.studentend.ui.login.contract.UserContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final MembersInjector<UserPresenter> userPresenterMembersInjector;

  private final Provider<UserContract.UserDetailsIView> baseViewProvider;

  private final Provider<UserContract.UserDetailsIModel> baseModelProvider;

  public UserPresenter_Factory(MembersInjector<UserPresenter> userPresenterMembersInjector,
      Provider<UserContract.UserDetailsIView> baseViewProvider,
      Provider<UserContract.UserDetailsIModel> baseModelProvider) {
    this.userPresenterMembersInjector = userPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public UserPresenter get() {
    // Constructor injection runs first, then member injection on the finished object; no instance
    // is cached here, so each get yields a separate presenter.
    return MembersInjectors.injectMembers(userPresenterMembersInjector, new UserPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  /**
   * Static entry point that takes the same arguments as the constructor.
   */
  public static Factory<UserPresenter> create(
      MembersInjector<UserPresenter> userPresenterMembersInjector,
      Provider<UserContract.UserDetailsIView> baseViewProvider,
      Provider<UserContract.UserDetailsIModel> baseModelProvider) {
    return new UserPresenter_Factory(userPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
