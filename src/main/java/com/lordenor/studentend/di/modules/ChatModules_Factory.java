/*
 * Creates a ChatModules on every get() by asking the stored provider for a chat view and passing
 * it to the module constructor. Nothing is cached, so each call yields a new module holding
 * whatever view the provider returns at that moment.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.im.contract.ChatContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatModules_Factory implements Factory<ChatModules> {
  private final Provider<ChatContract.ChatIView> iViewProvider;

  public ChatModules_Factory(Provider<ChatContract.ChatIView> iViewProvider) {
    this.iViewProvider = iViewProvider;
  }

  @Override
  public ChatModules get() {
    return new ChatModules(iViewProvider.get());
  }

  public static Factory<ChatModules> create(Provider<ChatContract.ChatIView> iViewProvider) {
    return new ChatModules_Factory(iViewProvider);
  }
}
