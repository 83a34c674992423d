/*
 * Builds HomeM objects for Dagger: each get call makes a new HomeM with its no-argument
 * constructor and runs the stored members injector on it before returning it.
 */
package com.lordenor.studentend.ui.home.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomeM_Factory implements Factory<HomeM> {
  private final MembersInjector<HomeM> homeMMembersInjector;

  public HomeM_Factory(MembersInjector<HomeM> homeMMembersInjector) {
    this.homeMMembersInjector = homeMMembersInjector;
  }

  @Override
  public HomeM get() {
    return MembersInjectors.injectMembers(homeMMembersInjector, new HomeM());
  }

  public static Factory<HomeM> create(MembersInjector<HomeM> homeMMembersInjector) {
    return new HomeM_Factory(homeMMembersInjector);
  }
}
