/*
 * Puts a Presenter from a Provider into BaseActivity's Presenter field, through either the
 * MembersInjector instance or the static injectPresenter. It is in the activity's package, which
 * lets it write that protected field.
 */
package com.lordenor.studentend.base;

import com.lordenor.lib_core.Mvp.Presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<P extends BasePresenter>
    implements MembersInjector<BaseActivity<P>> {
  private final Provider<P> PresenterProvider;

  public BaseActivity_MembersInjector(Provider<P> PresenterProvider) {
    this.PresenterProvider = PresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseActivity<P>> create(
      Provider<P> PresenterProvider) {
    return new BaseActivity_MembersInjector<P>(PresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    // A null instance throws at once with a fixed message; the static injectPresenter does not
    // make this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider once per injection.
    instance.Presenter = PresenterProvider.get();
  }

  public static <P extends BasePresenter> void injectPresenter(
      BaseActivity<P> instance, Provider<P> PresenterProvider) {
    instance.Presenter = PresenterProvider.get();
  }
}
