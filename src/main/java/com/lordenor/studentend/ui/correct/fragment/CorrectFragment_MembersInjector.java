/*
 * Dagger members injector for CorrectFragment: it holds a CorrectP provider and fills the
 * fragment's presenter by passing that provider to BaseFragment_MembersInjector.injectPresenter.
 */
package com.lordenor.studentend.ui.correct.fragment;

import com.lordenor.studentend.base.BaseFragment_MembersInjector;
import com.lordenor.studentend.ui.correct.presenter.CorrectP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CorrectFragment_MembersInjector implements MembersInjector<CorrectFragment> {
  private final Provider<CorrectP> presenterProvider;

  public CorrectFragment_MembersInjector(Provider<CorrectP> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<CorrectFragment> create(Provider<CorrectP> presenterProvider) {
    return new CorrectFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CorrectFragment instance) {
    // A null fragment fails at once with a NullPointerException instead of reaching the delegate.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
