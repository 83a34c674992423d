/*
 * Dagger members injector for BrushQueActivity: create wraps a presenter provider, and
 * injectMembers passes the activity and that provider to the base-activity injector, which sets
 * its presenter.
 */
package com.lordenor.studentend.ui.brush.activity;

import com.lordenor.studentend.base.BaseActivity_MembersInjector;
import com.lordenor.studentend.ui.brush.presenter.BrushQueP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrushQueActivity_MembersInjector implements MembersInjector<BrushQueActivity> {
  private final Provider<BrushQueP> presenterProvider;

  public BrushQueActivity_MembersInjector(Provider<BrushQueP> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BrushQueActivity> create(Provider<BrushQueP> presenterProvider) {
    return new BrushQueActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BrushQueActivity instance) {
    // A null activity is rejected with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
