/*
 * Supplies ClassM instances for dependency injection. Each get call constructs a fresh ClassM and
 * runs the stored members injector on it before returning it, so no instance is shared.
 */
package com.lordenor.studentend.ui.learn.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ClassM_Factory implements Factory<ClassM> {
  private final MembersInjector<ClassM> classMMembersInjector;

  public ClassM_Factory(MembersInjector<ClassM> classMMembersInjector) {
    this.classMMembersInjector = classMMembersInjector;
  }

  @Override
  public ClassM get() {
    return MembersInjectors.injectMembers(classMMembersInjector, new ClassM());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<ClassM> create(MembersInjector<ClassM> classMMembersInjector) {
    return new ClassM_Factory(classMMembersInjector);
  }
}
