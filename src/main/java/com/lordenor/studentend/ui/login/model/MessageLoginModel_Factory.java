/*
 * Builds MessageLoginModel instances for dependency injection. create() wraps a members injector,
 * and each get() constructs a new MessageLoginModel and passes it through that injector before
 * returning it.
 */
package com.lordenor.studentend.ui.login.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessageLoginModel_Factory implements Factory<MessageLoginModel> {
  /**
   * This injector is applied to every instance after construction and is held for the factory's
   * lifetime.
   */
  private final MembersInjector<MessageLoginModel> messageLoginModelMembersInjector;

  public MessageLoginModel_Factory(MembersInjector<MessageLoginModel> messageLoginModelMembersInjector) {
    this.messageLoginModelMembersInjector = messageLoginModelMembersInjector;
  }

  @Override
  public MessageLoginModel get() {
    // No instance is reused: two get() calls yield two distinct models.
    return MembersInjectors.injectMembers(
        messageLoginModelMembersInjector, new MessageLoginModel());
  }

  public static Factory<MessageLoginModel> create(
      MembersInjector<MessageLoginModel> messageLoginModelMembersInjector) {
    return new MessageLoginModel_Factory(messageLoginModelMembersInjector);
  }
}
