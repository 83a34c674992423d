/*
 * Injects the presenter into a MyFragment by passing the instance and the held provider to
 * BaseFragment_MembersInjector.injectPresenter. The fragment reaches this through setUpDagger, and
 * a null instance is rejected with NullPointerException before anything is injected.
 */
package com.lordenor.studentend.ui.my.fragment;

import com.lordenor.studentend.base.BaseFragment_MembersInjector;
import com.lordenor.studentend.ui.my.presenter.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<MyPresenter> presenterProvider;

  public MyFragment_MembersInjector(Provider<MyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<MyPresenter> presenterProvider) {
    return new MyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
