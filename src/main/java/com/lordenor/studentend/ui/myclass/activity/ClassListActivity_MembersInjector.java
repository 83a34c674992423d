/*
 * Dagger member injector for ClassListActivity. injectMembers rejects a null activity and then
 * passes the activity and the MyClassP provider to BaseActivity_MembersInjector.injectPresenter,
 * which sets the presenter that the tab requests use.
 */
package com.lordenor.studentend.ui.myclass.activity;

import com.lordenor.studentend.base.BaseActivity_MembersInjector;
import com.lordenor.studentend.ui.myclass.presenter.MyClassP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassListActivity_MembersInjector implements MembersInjector<ClassListActivity> {
  /**
   * Supplies the presenter instance. It is handed to injectPresenter unchanged.
   */
  private final Provider<MyClassP> presenterProvider;

  public ClassListActivity_MembersInjector(Provider<MyClassP> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClassListActivity> create(Provider<MyClassP> presenterProvider) {
    return new ClassListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClassListActivity instance) {
    // Fails early with a clear message instead of letting the base injector fail on a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
