/*
 * Builds LoginPresenter instances for dependency injection from three inputs: a members injector
 * and providers for the view and the model. Each get() asks both providers for a value and passes
 * them to the LoginPresenter constructor. It then runs the members injector on the result, so
 * every call creates a new presenter.
 */
package com.lordenor.studentend.ui.login.presenter;

import com.lordenor.studentend.ui.login.contract.LoginContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  /**
   * This provider is queried on every get(). Whether the same view comes back each time depends on
   * how the provider is bound.
   */
  private final Provider<LoginContract.LoginIView> baseViewProvider;

  /**
   * This is queried on every get() alongside the view provider and supplies the LoginIModel the
   * presenter calls for its requests.
   */
  private final Provider<LoginContract.LoginIModel> baseModelProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.LoginIView> baseViewProvider,
      Provider<LoginContract.LoginIModel> baseModelProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public LoginPresenter get() {
    // Java evaluates the arguments left to right, so the view provider is called before the model
    // provider, matching the constructor's parameter order.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.LoginIView> baseViewProvider,
      Provider<LoginContract.LoginIModel> baseModelProvider) {
    // Static entry point that behaves the same as calling the constructor with these three
    // arguments.
    return new LoginPresenter_Factory(loginPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
