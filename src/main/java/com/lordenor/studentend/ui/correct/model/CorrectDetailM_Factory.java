/*
 * Supplies CorrectDetailM instances to Dagger. Each get() call builds a model with its no-argument
 * constructor and runs the stored members injector on it before returning it.
 */
package com.lordenor.studentend.ui.correct.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CorrectDetailM_Factory implements Factory<CorrectDetailM> {
  private final MembersInjector<CorrectDetailM> correctDetailMMembersInjector;

  public CorrectDetailM_Factory(MembersInjector<CorrectDetailM> correctDetailMMembersInjector) {
    this.correctDetailMMembersInjector = correctDetailMMembersInjector;
  }

  @Override
  public CorrectDetailM get() {
    // Nothing is cached, so every get() call returns a separate model object.
    return MembersInjectors.injectMembers(
        correctDetailMMembersInjector, new CorrectDetailM());
  }

  public static Factory<CorrectDetailM> create(
      MembersInjector<CorrectDetailM> correctDetailMMembersInjector) {
    return new CorrectDetailM_Factory(correctDetailMMembersInjector);
  }
}
