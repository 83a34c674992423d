/*
 * Builds TeacherP for Dagger: each get call takes a view and a model from their providers,
 * constructs a new presenter with them and then runs the members injector on it. create only
 * bundles the three dependencies into a new factory.
 */
package com.lordenor.studentend.ui.im.presenter;

import com.lordenor.studentend.ui.im.contract.TeacherContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeacherP_Factory implements Factory<TeacherP> {
  private final MembersInjector<TeacherP> teacherPMembersInjector;

  private final Provider<TeacherContract.TeacherIView> baseViewProvider;

  private final Provider<TeacherContract.TeacherIModel> baseModelProvider;

  public TeacherP_Factory(
      MembersInjector<TeacherP> teacherPMembersInjector,
      Provider<TeacherContract.TeacherIView> baseViewProvider,
      Provider<TeacherContract.TeacherIModel> baseModelProvider) {
    this.teacherPMembersInjector = teacherPMembersInjector;
    this.baseViewProvider = baseViewProvider;
    this.baseModelProvider = baseModelProvider;
  }

  @Override
  public TeacherP get() {
    // The view provider is read before the model provider on every call, so each presenter
    // receives whatever instances those providers return at that moment.
    return MembersInjectors.injectMembers(
        teacherPMembersInjector, new TeacherP(baseViewProvider.get(), baseModelProvider.get()));
  }

  public static Factory<TeacherP> create(
      MembersInjector<TeacherP> teacherPMembersInjector,
      Provider<TeacherContract.TeacherIView> baseViewProvider,
      Provider<TeacherContract.TeacherIModel> baseModelProvider) {
    return new TeacherP_Factory(teacherPMembersInjector, baseViewProvider, baseModelProvider);
  }
}
