/*
 * Dagger factory that builds a MessageDetailModel with its no-argument constructor and runs the
 * stored members injector on it before returning it. Each get call makes a new instance, and
 * create is a static shorthand for the constructor.
 */
package com.lordenor.studentend.ui.message.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessageDetailModel_Factory implements Factory<MessageDetailModel> {
  private final MembersInjector<MessageDetailModel> messageDetailModelMembersInjector;

  public MessageDetailModel_Factory(
      MembersInjector<MessageDetailModel> messageDetailModelMembersInjector) {
    this.messageDetailModelMembersInjector = messageDetailModelMembersInjector;
  }

  @Override
  public MessageDetailModel get() {
    // injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        messageDetailModelMembersInjector, new MessageDetailModel());
  }

  public static Factory<MessageDetailModel> create(
      MembersInjector<MessageDetailModel> messageDetailModelMembersInjector) {
    return new MessageDetailModel_Factory(messageDetailModelMembersInjector);
  }
}
