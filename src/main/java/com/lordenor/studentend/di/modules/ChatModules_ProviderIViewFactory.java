/*
 * Wraps ChatModules.providerIView as a Factory. Each get() returns the view the stored module
 * currently holds, after a null check. A module whose view is null makes every get() throw
 * NullPointerException with the fixed message.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.im.contract.ChatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModules_ProviderIViewFactory implements Factory<ChatContract.ChatIView> {
  private final ChatModules module;

  public ChatModules_ProviderIViewFactory(ChatModules module) {
    this.module = module;
  }

  @Override
  public ChatContract.ChatIView get() {
    return Preconditions.checkNotNull(module.providerIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatContract.ChatIView> create(ChatModules module) {
    return new ChatModules_ProviderIViewFactory(module);
  }
}
