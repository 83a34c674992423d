/*
 * Creates LearnM for dependency injection. Each get constructs a new LearnM and has the held
 * members injector process it before returning, so no instance is cached.
 */
package com.lordenor.studentend.ui.learn.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LearnM_Factory implements Factory<LearnM> {
  private final MembersInjector<LearnM> learnMMembersInjector;

  public LearnM_Factory(MembersInjector<LearnM> learnMMembersInjector) {
    this.learnMMembersInjector = learnMMembersInjector;
  }

  @Override
  public LearnM get() {
    return MembersInjectors.injectMembers(learnMMembersInjector, new LearnM());
  }

  /**
   * Static shortcut that builds the factory from a members injector.
   */
  public static Factory<LearnM> create(MembersInjector<LearnM> learnMMembersInjector) {
    return new LearnM_Factory(learnMMembersInjector);
  }
}
