/*
 * Dagger factory for CorrectM. get() creates a new model through its no-argument constructor, runs
 * the stored members injector on it and returns it, so each call yields a separate instance.
 */
package com.lordenor.studentend.ui.correct.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CorrectM_Factory implements Factory<CorrectM> {
  private final MembersInjector<CorrectM> correctMMembersInjector;

  public CorrectM_Factory(MembersInjector<CorrectM> correctMMembersInjector) {
    this.correctMMembersInjector = correctMMembersInjector;
  }

  @Override
  public CorrectM get() {
    return MembersInjectors.injectMembers(correctMMembersInjector, new CorrectM());
  }

  public static Factory<CorrectM> create(MembersInjector<CorrectM> correctMMembersInjector) {
    return new CorrectM_Factory(correctMMembersInjector);
  }
}
