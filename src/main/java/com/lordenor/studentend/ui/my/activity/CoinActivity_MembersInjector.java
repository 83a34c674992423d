/*
 * Sets CoinActivity's presenter: injectMembers rejects a null activity with a
 * NullPointerException, then passes the CoinP provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.lordenor.studentend.ui.my.activity;

import com.lordenor.studentend.base.BaseActivity_MembersInjector;
import com.lordenor.studentend.ui.my.presenter.CoinP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoinActivity_MembersInjector implements MembersInjector<CoinActivity> {
  private final Provider<CoinP> presenterProvider;

  public CoinActivity_MembersInjector(Provider<CoinP> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<CoinActivity> create(Provider<CoinP> presenterProvider) {
    return new CoinActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CoinActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is taken from the provider at the moment of injection.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
