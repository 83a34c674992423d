/*
 * Provides LeaenWebM for injection. The get method builds a new LeaenWebM and passes it through
 * the stored members injector, so every request yields a separate instance.
 */
package com.lordenor.studentend.ui.learn.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LeaenWebM_Factory implements Factory<LeaenWebM> {
  private final MembersInjector<LeaenWebM> leaenWebMMembersInjector;

  public LeaenWebM_Factory(MembersInjector<LeaenWebM> leaenWebMMembersInjector) {
    this.leaenWebMMembersInjector = leaenWebMMembersInjector;
  }

  @Override
  public LeaenWebM get() {
    return MembersInjectors.injectMembers(leaenWebMMembersInjector, new LeaenWebM());
  }

  /**
   * Static creator that wraps the given injector, the same as calling the constructor.
   */
  public static Factory<LeaenWebM> create(MembersInjector<LeaenWebM> leaenWebMMembersInjector) {
    return new LeaenWebM_Factory(leaenWebMMembersInjector);
  }
}
