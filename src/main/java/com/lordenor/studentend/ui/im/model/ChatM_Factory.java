/*
 * Supplies ChatM to Dagger: each get call builds a new instance with the no-argument constructor,
 * runs the members injector on it and returns it; create only wraps the injector.
 */
package com.lordenor.studentend.ui.im.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChatM_Factory implements Factory<ChatM> {
  private final MembersInjector<ChatM> chatMMembersInjector;

  public ChatM_Factory(MembersInjector<ChatM> chatMMembersInjector) {
    this.chatMMembersInjector = chatMMembersInjector;
  }

  @Override
  public ChatM get() {
    return MembersInjectors.injectMembers(chatMMembersInjector, new ChatM());
  }

  public static Factory<ChatM> create(MembersInjector<ChatM> chatMMembersInjector) {
    return new ChatM_Factory(chatMMembersInjector);
  }
}
