/*
 * Dagger members injector that fills the presenter field declared in BaseActivity on a
 * ClassVideoActivity, using the provider it was created with.
 */
package com.lordenor.studentend.ui.myclass.activity;

import com.lordenor.studentend.base.BaseActivity_MembersInjector;
import com.lordenor.studentend.ui.myclass.presenter.ToDoVideoP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassVideoActivity_MembersInjector implements MembersInjector<ClassVideoActivity> {
  private final Provider<ToDoVideoP> presenterProvider;

  public ClassVideoActivity_MembersInjector(Provider<ToDoVideoP> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClassVideoActivity> create(Provider<ToDoVideoP> presenterProvider) {
    return new ClassVideoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClassVideoActivity instance) {
    // A null target is rejected with NullPointerException before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the base injector, because the presenter field belongs to BaseActivity.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
