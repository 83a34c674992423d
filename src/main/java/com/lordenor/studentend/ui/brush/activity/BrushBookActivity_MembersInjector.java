/*
 * Dagger members injector for BrushBookActivity: create wraps a presenter provider, and
 * injectMembers passes the activity and that provider to the base-activity injector, which sets
 * its presenter.
 */
package com.lordenor.studentend.ui.brush.activity;

import com.lordenor.studentend.base.BaseActivity_MembersInjector;
import com.lordenor.studentend.ui.brush.presenter.BrushBookP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrushBookActivity_MembersInjector implements MembersInjector<BrushBookActivity> {
  private final Provider<BrushBookP> presenterProvider;

  public BrushBookActivity_MembersInjector(Provider<BrushBookP> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BrushBookActivity> create(Provider<BrushBookP> presenterProvider) {
    return new BrushBookActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BrushBookActivity instance) {
    // A null activity is rejected with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
