/*
 * Builds SplashPresenter instances for dependency injection from a members injector and providers
 * for the view and the model. Each get() asks both providers for a value and constructs a new
 * SplashPresenter with them. It then runs the members injector on that presenter before returning
 * it.
 */
package com.lordenor.studentend.ui.login.presenter;

import com.lordenor.studentend.ui.login.contract.SplashContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  /**
   * This provider is queried on every get(). Whether the same view is returned each time depends
   * on its binding.
   */
  private final Provider<SplashContract.SplashIView> baseViewProvider;

  /**
   * This supplies the SplashIModel whose two Observables the presenter subscribes to, and it is
   * queried once per get().
   */
  private final Provider<SplashContract.SplashIModel> baseModelProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<SplashContract.SplashIView> baseViewProvider,
      Provider<SplashContract.SplashIModel> baseModelProvider) {
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public SplashPresenter get() {
    // The view provider is called first and the model provider second, matching the constructor's
    // parameter order, and member injection happens after construction.
    return MembersInjectors.injectMembers(
        splashPresenterMembersInjector,
        new SplashPresenter(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<SplashContract.SplashIView> baseViewProvider,
      Provider<SplashContract.SplashIModel> baseModelProvider) {
    // Static entry point that behaves the same as calling the constructor with these three
    // arguments.
    return new SplashPresenter_Factory(splashPresenterMembersInjector, baseViewProvider, baseModelProvider);
  }
}
