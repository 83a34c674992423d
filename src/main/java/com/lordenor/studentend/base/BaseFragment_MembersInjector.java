/*
 * Puts a Presenter from a Provider into BaseFragment's Presenter field, through either the
 * MembersInjector instance or the static injectPresenter. It is in the fragment's package, which
 * lets it write that protected field.
 */
package com.lordenor.studentend.base;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<P extends BasePresenter>
    implements MembersInjector<BaseFragment<P>> {
  private final Provider<P> PresenterProvider;

  public BaseFragment_MembersInjector(Provider<P> PresenterProvider) {
    this.PresenterProvider = PresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseFragment<P>> create(
      Provider<P> PresenterProvider) {
    return new BaseFragment_MembersInjector<P>(PresenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    // A null instance throws at once with a fixed message; the static injectPresenter does not
    // make this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider once per injection.
    instance.Presenter = PresenterProvider.get();
  }

  public static <P extends BasePresenter> void injectPresenter(
      BaseFragment<P> instance, Provider<P> PresenterProvider) {
    instance.Presenter = PresenterProvider.get();
  }
}
