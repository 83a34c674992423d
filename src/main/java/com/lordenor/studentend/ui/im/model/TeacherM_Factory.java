/*
 * Supplies TeacherM to Dagger: each get call builds a fresh instance with the no-argument
 * constructor, runs the members injector on it and returns it, while create only wraps the given
 * injector.
 */
package com.lordenor.studentend.ui.im.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TeacherM_Factory implements Factory<TeacherM> {
  private final MembersInjector<TeacherM> teacherMMembersInjector;

  public TeacherM_Factory(MembersInjector<TeacherM> teacherMMembersInjector) {
    this.teacherMMembersInjector = teacherMMembersInjector;
  }

  @Override
  public TeacherM get() {
    return MembersInjectors.injectMembers(teacherMMembersInjector, new TeacherM());
  }

  public static Factory<TeacherM> create(MembersInjector<TeacherM> teacherMMembersInjector) {
    return new TeacherM_Factory(teacherMMembersInjector);
  }
}
