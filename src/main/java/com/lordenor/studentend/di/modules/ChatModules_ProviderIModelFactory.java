/*
 * Wraps ChatModules.providerIModel as a Factory. Each get() asks the stored module for a model and
 * checks the result with Preconditions.checkNotNull. A null model would raise NullPointerException
 * with the fixed message rather than reach the consumer.
 */
package com.lordenor.studentend.di.modules;

import com.lordenor.studentend.ui.im.contract.ChatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModules_ProviderIModelFactory implements Factory<ChatContract.ChatIModel> {
  private final ChatModules module;

  public ChatModules_ProviderIModelFactory(ChatModules module) {
    this.module = module;
  }

  @Override
  public ChatContract.ChatIModel get() {
    // The module builds a new ChatM per call, so every get() returns a distinct model instance.
    return Preconditions.checkNotNull(module.providerIModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatContract.ChatIModel> create(ChatModules module) {
    return new ChatModules_ProviderIModelFactory(module);
  }
}
