/*
 * Dagger factory that produces a new MessageModel on each get call. The model is built with the
 * no-argument constructor and then passed through the stored members injector, which returns that
 * same instance.
 */
package com.lordenor.studentend.ui.message.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessageModel_Factory implements Factory<MessageModel> {
  private final MembersInjector<MessageModel> messageModelMembersInjector;

  public MessageModel_Factory(MembersInjector<MessageModel> messageModelMembersInjector) {
    this.messageModelMembersInjector = messageModelMembersInjector;
  }

  @Override
  public MessageModel get() {
    return MembersInjectors.injectMembers(messageModelMembersInjector, new MessageModel());
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<MessageModel> create(
      MembersInjector<MessageModel> messageModelMembersInjector) {
    return new MessageModel_Factory(messageModelMembersInjector);
  }
}
