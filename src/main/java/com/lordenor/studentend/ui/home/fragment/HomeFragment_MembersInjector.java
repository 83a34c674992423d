/*
 * Fills in the injected members of an existing HomeFragment by passing the presenter provider held
 * here to the base fragment injector.
 */
package com.lordenor.studentend.ui.home.fragment;

import com.lordenor.studentend.base.BaseFragment_MembersInjector;
import com.lordenor.studentend.ui.home.presenter.HomeP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeP> presenterProvider;

  public HomeFragment_MembersInjector(Provider<HomeP> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomeP> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment is rejected before the provider is touched, so no presenter is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on rather than a presenter, so the base injector decides when
    // to call get on it.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
